/*
 * One platform call as the app tracks it: the client call id (sessionId), direction, normalized
 * peer number, subscription, contact name, the last reported state and, once the gateway server
 * answers a report, the server's session id.
 */
package calls

import android.telecom.Call
import app.relay.CallDirection
import app.relay.CallSnapshot
import app.relay.CallState

class TrackedCall(
    val call: Call,
    val sessionId: String,
    val direction: CallDirection,
    val peerNumber: String,
    val subscriptionId: Int?,
    val contactName: String?,
) {
    var requestedSubscriptionId: Int? = null
    var endState: CallState = if (direction == CallDirection.INCOMING) CallState.RINGING else CallState.DIALING
    var serverSessionId: Int? = null

    fun snapshot() = CallSnapshot(
        clientCallId = sessionId,
        sessionId = serverSessionId,
        number = peerNumber,
        contactName = contactName,
        direction = direction,
        state = endState,
    )
}
