/*
 * Shows the call screen for a number taken from a dial intent; the call button reaches placeCall
 * through the call-permission result.
 */
package ir.dalnofen.telo.gateway.ui.calls

import android.net.Uri
import android.os.Bundle
import android.telecom.TelecomManager
import android.util.Log
import app.calls.ui.CallScreenContent
import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge
import g.d_2
import ir.dalnofen.telo.gateway.TeloGatewayApp

/**
 * Screen for an outgoing `tel:` dial; the number is placed through Telecom.
 */
class DialerActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        val graph = (application as TeloGatewayApp).graph
        // The number is read only from a "tel" URI: "tel:12345" gives "12345", while another
        // scheme or missing data gives an empty string.
        val number = intent?.data?.takeIf { it.scheme == "tel" }
            ?.schemeSpecificPart.orEmpty()
        d_2.a(this) { CallScreenContent(graph, number, this, 0) }
    }

    /** Places the call through Telecom and closes this screen. */
    internal fun placeCall(number: String) {
        // finish runs only if placeCall doesn't throw. On failure, such as a missing call
        // permission, the screen stays open and the error is logged.
        runCatching {
            val telecom = getSystemService(TelecomManager::class.java)
            telecom!!.placeCall(Uri.fromParts("tel", number, null), Bundle())
            finish()
        }.onFailure { e ->
            Log.e("DialerActivity", "placeCall failed", e)
        }
    }

    private companion object
}
