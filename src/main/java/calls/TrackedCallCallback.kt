/*
 * Platform callback registered on each tracked call: every state change is reported through the
 * message router (with the disconnect reason once the call has ended), then the registry
 * republishes its active call and the call notification is rebuilt from it.
 */
package calls

import android.telecom.Call
import app.calls.CallRegistry
import device.CallNotifier
import device.getCallState
import device.getDisconnectReason

class TrackedCallCallback(
    private val tracked: TrackedCall,
    private val router: MessageRouter,
    private val sender: CallNotifier,
    private val registry: CallRegistry,
) : Call.Callback() {
    override fun onStateChanged(call: Call, state: Int) {
        val newState = getCallState(call) ?: return
        router.updateCallState(tracked, newState, disconnect = if (newState.isEnded()) getDisconnectReason(call) else null)
        registry.publishActiveCall()
        sender.showCallNotification(registry.stateHolder.stateChannel.value)
    }
}
