/*
 * Passes a pairing link's token to the repository API; exceptions reach the caller.
 */
package app.pairing

import app.relay.PairingLink

/** Sends the token of [link] to the pairing server. */
internal suspend fun PairingViewModel.requestPairing(link: PairingLink) {
  repository.api.pair("https://pairing.example", link.token)
}
