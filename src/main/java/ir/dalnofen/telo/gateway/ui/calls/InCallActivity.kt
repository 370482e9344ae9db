/*
 * Shows the call screen for the ongoing call. After q_2.a(this), it passes the app graph and its
 * sessionEvents to CallScreenContent through d_2.a. TeloInCallService starts it for outgoing
 * calls.
 */
package ir.dalnofen.telo.gateway.ui.calls

import android.os.Bundle
import app.calls.state.InCallArgs
import app.calls.ui.CallScreenContent
import f.q_2
import g.d_2
import ir.dalnofen.telo.gateway.TeloGatewayApp
import m.i_2

/**
 * Full-screen in-call UI.
 */
class InCallActivity : i_2() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        q_2.a(this)
        val graph = (application as TeloGatewayApp).graph
        val monitor = graph.sessionEvents
        d_2.a(this) { CallScreenContent(graph, this, InCallArgs(monitor, graph.callRegistry), 2) }
    }

    private companion object
}
