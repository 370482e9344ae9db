/*
 * Immutable value holding a server URL, a code and a kind string.
 */
package app.relay

data class PairingLink(
    val serverUrl: String,
    val code: String,
    val kind: String,
)
