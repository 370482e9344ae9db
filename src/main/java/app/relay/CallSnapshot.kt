/*
 * Immutable record of one call, keyed by a client call id, with an optional session id.
 */
package app.relay

data class CallSnapshot(
    val clientCallId: String,
    val sessionId: Int?,
    val number: String,
    val contactName: String?,
    val direction: CallDirection,
    val state: CallState,
)
