/*
 * The in-call screen's body (CallScreenContent kind 2): the current call as a call row (name or
 * number and state label), the media bridge's error if any, and a button that ends the platform
 * call. selected (the bridge status at opening) is not shown.
 */
package app.calls.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.CallEnd
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.calls.items.CallListItem
import app.calls.state.InCallArgs
import app.relay.CallSnapshot

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun InCallScreenBody(args: InCallArgs, callState: State<*>, selected: State<*>, id: Int) =
    @Composable { InCallScreen(args, callState.value as CallSnapshot?) } as (Composer, Int) -> Unit

@Composable
private fun InCallScreen(args: InCallArgs, call: CallSnapshot?) {
    val colors = MaterialTheme.colorScheme
    Column(
        Modifier.fillMaxSize().background(colors.background).safeDrawingPadding().padding(24.dp),
        Arrangement.spacedBy(24.dp, Alignment.CenterVertically),
        Alignment.CenterHorizontally,
    ) {
        if (call != null) {
            CallScreenContent(colors, call, CallListItem(call), 3).invoke(currentComposer, 0)
            args.monitor.collectAsState().value.error?.let { Text(it, color = colors.error) }
            FilledIconButton(
                { args.registry.calls.firstOrNull { it.sessionId == call.clientCallId }?.call?.disconnect() },
                Modifier.size(72.dp),
                colors = IconButtonDefaults.filledIconButtonColors(colors.error, colors.onError),
            ) {
                Icon(Icons.Rounded.CallEnd, stringResource(R.string.call_end))
            }
        }
    }
}
