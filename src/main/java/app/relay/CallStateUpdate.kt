/*
 * Immutable value describing one call state change, with optional session, subscription and
 * reason.
 */
package app.relay

data class CallStateUpdate(
    val sessionId: Int?,
    val clientCallId: String,
    val subscriptionId: Int?,
    val number: String,
    val direction: CallDirection,
    val state: CallState,
    val reason: String?,
)
