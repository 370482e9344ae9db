/*
 * The dialer screen's body (CallScreenContent kind 0): the text row (kind 1) with the number and
 * the call button, which asks for the call permission, over the keypad (ContentLambda case 2),
 * whose keys append to the number.
 */
package app.calls.ui

import android.Manifest
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.ContentLambda
import ir.dalnofen.telo.gateway.ui.calls.DialerActivity

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun DialerScreenBody(query: State<*>, activity: DialerActivity, launcher: ManagedActivityResultLauncher<*, *>, id: Int) =
    @Composable {
        DialerScreen(query as MutableState<String>, launcher as ManagedActivityResultLauncher<String, *>)
    } as (Composer, Int) -> Unit

@Composable
private fun DialerScreen(query: MutableState<String>, launcher: ManagedActivityResultLauncher<String, *>) {
    val onKey = { key: Char -> query.value += key }
    Column(
        Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background).safeDrawingPadding().padding(24.dp),
        Arrangement.spacedBy(24.dp),
        Alignment.CenterHorizontally,
    ) {
        Box(Modifier.fillMaxWidth().height(64.dp)) {
            CallScreenContent(query.value, MaterialTheme.colorScheme) { launcher.launch(Manifest.permission.CALL_PHONE) }
                .invoke(currentComposer, 0)
        }
        ContentLambda(Modifier, 2, onKey).invoke(currentComposer, 0)
    }
}
