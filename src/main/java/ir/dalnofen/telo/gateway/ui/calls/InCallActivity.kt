/*
 * Shows the call screen for the ongoing call. After enableEdgeToEdge(), it passes the app graph and its
 * sessionEvents to CallScreenContent through d_2.a. TeloInCallService starts it for outgoing
 * calls.
 */
package ir.dalnofen.telo.gateway.ui.calls

import android.os.Bundle
import app.calls.state.InCallArgs
import app.calls.ui.CallScreenContent
import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge
import g.d_2
import ir.dalnofen.telo.gateway.TeloGatewayApp

/**
 * Full-screen in-call UI.
 */
class InCallActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        val graph = (application as TeloGatewayApp).graph
        val monitor = graph.sessionEvents
        d_2.a(this) { CallScreenContent(graph, this, InCallArgs(monitor, graph.callRegistry), 2) }
    }

    private companion object
}
