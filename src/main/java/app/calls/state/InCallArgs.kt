/*
 * What the in-call screen is opened with: the media bridge's status flow (graph.sessionEvents),
 * whose value at opening is initialValue, and the call registry that holds the platform calls.
 */
package app.calls.state

import app.calls.CallRegistry
import app.relay.MediaBridgeStatus
import kotlinx.coroutines.flow.StateFlow

class InCallArgs(val monitor: StateFlow<MediaBridgeStatus>, val registry: CallRegistry) {
    val initialValue: MediaBridgeStatus get() = monitor.value
}
