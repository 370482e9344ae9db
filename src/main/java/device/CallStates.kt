/*
 * Maps a platform call's state to the app's CallState and its disconnect cause to the reason text
 * sent to the gateway server.
 */
package device

import android.telecom.Call
import android.telecom.DisconnectCause
import app.relay.CallState

/**
 * Null for states that report nothing: DISCONNECTING (DISCONNECTED follows) and the
 * audio-processing / simulated-ringing states of call screening.
 */
@Suppress("DEPRECATION")
fun getCallState(call: Call): CallState? = when (call.state) {
    Call.STATE_NEW, Call.STATE_RINGING -> CallState.RINGING
    Call.STATE_DIALING, Call.STATE_CONNECTING, Call.STATE_SELECT_PHONE_ACCOUNT, Call.STATE_PULLING_CALL ->
        CallState.DIALING
    Call.STATE_ACTIVE -> CallState.ACTIVE
    Call.STATE_HOLDING -> CallState.HOLDING
    Call.STATE_DISCONNECTED ->
        if (call.details?.disconnectCause?.code == DisconnectCause.ERROR) CallState.FAILED else CallState.ENDED
    else -> null
}

/** The disconnect cause's code as a lower-case name ("local", "busy", ...), or its reason text. */
fun getDisconnectReason(call: Call): String? {
    val cause = call.details?.disconnectCause ?: return null
    return CAUSE_NAMES.getOrNull(cause.code) ?: cause.reason?.takeIf { it.isNotBlank() }
}

// Indexed by DisconnectCause code (UNKNOWN = 0 ... CALL_PULLED = 12); UNKNOWN falls back to reason.
private val CAUSE_NAMES = listOf(
    null, "error", "local", "remote", "canceled", "missed", "rejected", "busy", "restricted", "other",
    "connection_manager_not_supported", "answered_elsewhere", "call_pulled",
)
