/*
 * The app's one record of live calls: the bound in-call service, the one-shot pending dial request,
 * the tracked calls and the published active call (the first call that has not ended), which the
 * call screens and the notification read through stateHolder.stateChannel.
 */
package app.calls

import app.relay.CallSnapshot
import calls.TrackedCall
import ir.dalnofen.telo.gateway.telecom.TeloInCallService
import kotlinx.coroutines.flow.MutableStateFlow

class CallRegistry {
    var telecomService: TeloInCallService? = null
    var pendingCall: PendingCall? = null
    val calls: MutableList<TrackedCall> = mutableListOf()
    val stateHolder = CallStateHolder()

    fun publishActiveCall() {
        stateHolder.stateChannel.value = calls.firstOrNull { it.endState.isActive() }?.snapshot()
    }

    /** The tracked call the gateway server knows by [sessionId], or null. */
    fun findBySessionId(sessionId: Int): CallSnapshot? =
        calls.firstOrNull { it.serverSessionId == sessionId }?.snapshot()
}

/** A dial request made at [requestedAt] (ms) that the next matching outgoing call may consume. */
data class PendingCall(val number: String, val subscriptionId: Int?, val requestedAt: Long)

class CallStateHolder {
    val stateChannel = MutableStateFlow<CallSnapshot?>(null)
}
