/*
 * Sets up the main screen: after enableEdgeToEdge(), it takes the app graph, builds a SyncRequestQueue
 * from the application, 8 and the graph, and hands d_2.a a lambda creating ContentLambda.
 * onNewIntent stores each new intent.
 */
package ir.dalnofen.telo.gateway.ui

import android.content.Intent
import android.os.Bundle
import app.ui.components.ContentLambda
import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge
import g.d_2
import ir.dalnofen.telo.gateway.TeloGatewayApp
import app.view.SyncRequestQueue

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        val graph = (application as TeloGatewayApp).graph
        val syncRequestQueue = SyncRequestQueue(application, 8, graph)
        d_2.a(this) { ContentLambda(graph, 1, syncRequestQueue) }
    }

    /**
     * Keeps [getIntent] pointing at the latest launch intent when the
     * activity is reused.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
    }
}
