/*
 * What the call screens and the media bridge read: the registry's published active call (the same
 * flow, not a copy) and media join tokens fetched from the gateway server.
 */
package app.sync

import app.calls.CallRegistry
import app.relay.CallSnapshot
import app.relay.MediaToken
import gateway.GatewayClient
import kotlinx.coroutines.flow.StateFlow

class CallRepository(registry: CallRegistry, private val api: GatewayClient) {
    val state: StateFlow<CallSnapshot?> = registry.stateHolder.stateChannel

    suspend fun fetchMediaToken(sessionId: Int): MediaToken = api.fetchMediaToken(sessionId)
}
