/*
 * Sends call state changes to the gateway server as CallStateRequests, one at a time so each report
 * carries the session id answered to the one before. The answered session id is kept on the call;
 * when a call that has not ended gets a new one, the media bridge is started for it. Failures are
 * logged.
 */
package calls

import android.util.Log
import app.calls.CallRegistry
import app.relay.CallState
import gateway.GatewayClient
import ir.dalnofen.telo.gateway.data.api.dto.CallStateRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import telecom.callmedia.CallMediaBridge
import telecom.callmedia.startSessionCoroutine

class MessageRouter(
    private val api: GatewayClient,
    private val registry: CallRegistry,
    private val bridge: CallMediaBridge,
) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val mutex = Mutex()

    fun updateCallState(call: TrackedCall, state: CallState, disconnect: String?) {
        call.endState = state
        scope.launch {
            mutex.withLock {
                try {
                    val response = api.postCallState(
                        CallStateRequest(
                            sessionId = call.serverSessionId,
                            clientCallId = call.sessionId,
                            lineId = null,
                            number = call.peerNumber,
                            direction = call.direction.name.lowercase(),
                            state = state.wire,
                            reason = disconnect,
                        )
                    )
                    val sessionId = response.sessionId ?: return@withLock
                    if (sessionId == call.serverSessionId) return@withLock
                    call.serverSessionId = sessionId
                    registry.publishActiveCall()
                    if (call.endState.isActive()) scope.launch(block = bridge.startSessionCoroutine(sessionId))
                } catch (e: Exception) {
                    Log.w(TAG, "call state report failed for ${call.sessionId}", e)
                }
            }
        }
    }

    private companion object {
        const val TAG = "MessageRouter"
    }
}
