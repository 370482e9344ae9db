/*
 * Reads a pairing link from a launch intent: telo://pair?server=<server URL>&code=<pairing code>.
 * Anything else (no data, another scheme or host, a missing parameter) gives null.
 */
package app.pairing

import android.content.Intent
import app.relay.PairingLink

fun pairingLinkOf(intent: Intent?): PairingLink? {
  val uri = intent?.data ?: return null
  if (uri.scheme != "telo" || uri.host != "pair") return null
  val server = uri.getQueryParameter("server") ?: return null
  val code = uri.getQueryParameter("code") ?: return null
  return PairingLink(serverUrl = server, code = code, kind = "pair")
}
