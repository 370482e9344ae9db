/*
 * Passes a pairing link's code to the repository API; exceptions reach the caller.
 */
package app.pairing

import app.relay.PairingLink

/** Sends the code of [link] to the server the link names. */
internal suspend fun PairingViewModel.requestPairing(link: PairingLink) {
  repository.api.pair(link.serverUrl, link.code)
}
