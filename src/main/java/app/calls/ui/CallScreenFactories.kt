/*
 * The CallScreenContent shapes the two call activities build: the dialer (kind 0) and the in-call
 * screen (kind 2). The dialer's call button reaches DialerActivity.placeCall through the
 * permission result (ActivityResultHandler), so onPlaceCall only names that action.
 */
package app.calls.ui

import app.calls.state.InCallArgs
import app.di.AppContainer
import app.relay.MediaBridgeStatus
import ir.dalnofen.telo.gateway.ui.calls.DialerActivity
import ir.dalnofen.telo.gateway.ui.calls.InCallActivity
import kotlinx.coroutines.flow.StateFlow

@Suppress("UNUSED_PARAMETER")
fun CallScreenContent(graph: AppContainer, number: String, activity: DialerActivity, onPlaceCall: (String) -> Unit) =
    CallScreenContent(graph, number, activity, 0)

fun CallScreenContent(graph: AppContainer, activity: InCallActivity, monitor: StateFlow<MediaBridgeStatus>) =
    CallScreenContent(graph, activity, InCallArgs(monitor, graph.callRegistry), 2)
