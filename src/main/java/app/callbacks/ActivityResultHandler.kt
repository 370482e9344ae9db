/*
 * The dialer's call-permission result: granted places the call for the query's number; refused
 * leaves the screen as it is.
 */
package app.callbacks

import androidx.compose.runtime.State
import ir.dalnofen.telo.gateway.ui.calls.DialerActivity

class ActivityResultHandler(
    @JvmField val activity: DialerActivity,
    @JvmField val id: Int,
    @JvmField val query: State<*>,
) : (Any?) -> Unit {
    override fun invoke(granted: Any?) {
        if (granted == true) activity.placeCall(query.value as String)
    }
}
