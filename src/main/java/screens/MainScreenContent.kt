/*
 * The main screen's body (ContentLambda case 1 puts it inside the theme). Not paired: the pairing
 * card (connect button that opens the login form, pair button when a pairing link came in). Paired:
 * the summary/details card with the contact sync, the three relay switches, the audio mode of the
 * last call, the current call row and unlink (after a confirmation).
 */
package screens

import android.Manifest
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.edit
import androidx.core.util.Consumer
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.R
import app.calls.items.CallListItem
import app.calls.ui.CallScreenContent
import app.di.AppContainer
import app.pairing.AnimatedLoginCard
import app.pairing.ButtonContent
import app.pairing.ConnectButtonContent
import app.pairing.PairingViewModel
import app.pairing.pairingLinkOf
import app.relay.AudioMode
import app.ui.components.ContentLambda
import app.ui.components2.ButtonContentLambda
import app.ui.components2.ErrorTextButtonContentLambda
import app.ui.components2.SettingsUiState
import app.ui.components2.UnlinkButtonContentLambda
import app.ui.components2.cardDetailsContentLambda
import app.ui.components2.cardSummaryContentLambda
import app.ui.components2.notificationSwitchesContentLambda
import app.ui.components2.optionListContentLambda
import app.view.SyncRequestQueue
import main.MainModel
import options.Option
import options.OptionGroup
import options.OptionInfo
import settings.Settings

/** The body ContentLambda case 1 hands to the theme; id is the decompiled call's number (1). */
class MainScreenContent(
    @JvmField val queue: SyncRequestQueue,
    @JvmField val model: MainModel,
    @JvmField val state: State<*>,
    @JvmField val id: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { MainScreen(queue, model, state.value as Settings) }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, changed)
    }
}

private val audioGroup = OptionGroup(OptionInfo(R.string.audio_mode_title, R.array.audio_mode_description))

private val audioOptions = linkedMapOf(
    AudioMode.VOICE_CALL_SOURCE to Option(R.string.audio_mode_voice_call, R.array.audio_mode_voice_call_description),
    AudioMode.SPEAKER_LOOP to Option(R.string.audio_mode_speaker_loop, R.array.audio_mode_speaker_loop_description),
    AudioMode.CONTROL_ONLY to Option(R.string.audio_mode_control_only, R.array.audio_mode_control_only_description),
)

@Composable
fun MainScreen(queue: SyncRequestQueue, graph: AppContainer, settings: Settings) {
    Surface(Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
        Column(
            Modifier.systemBarsPadding().verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            if (settings.hasDeviceId) Dashboard(queue, graph, settings) else PairingSection(graph)
        }
    }
}

@Composable
private fun PairingSection(graph: AppContainer) {
    val model = viewModel { PairingViewModel(graph.application, graph) }
    val ui by model.state.collectAsStateWithLifecycle()
    val activity = LocalContext.current as? ComponentActivity
    // MainActivity is singleTop: a link opened while it shows arrives through onNewIntent.
    var intent by remember { mutableStateOf(activity?.intent) }
    DisposableEffect(activity) {
        val listener = Consumer<Intent> { intent = it }
        activity?.addOnNewIntentListener(listener)
        onDispose { activity?.removeOnNewIntentListener(listener) }
    }
    val link = pairingLinkOf(intent)
    Text(stringResource(R.string.main_pairing_title), style = MaterialTheme.typography.headlineSmall)
    Text(stringResource(R.string.main_pairing_hint), color = MaterialTheme.colorScheme.onSurfaceVariant)
    OutlinedButton(onClick = { model.onShowPasswordForm(true) }) { ConnectButtonContent() }
    if (link != null) {
        FilledTonalButton(onClick = { model.pair(link) }, enabled = !ui.busy) { ButtonContent() }
    }
    AnimatedVisibility(ui.showPasswordForm) {
        AnimatedLoginCard(ui, model::onEmailChange, model::onPasswordChange, model::onServerUrlChange, model::login)
    }
    // The login card shows the error itself once it is open.
    ui.error?.takeIf { !ui.showPasswordForm }?.let { Text(it, color = MaterialTheme.colorScheme.error) }
}

@Composable
private fun Dashboard(queue: SyncRequestQueue, graph: AppContainer, settings: Settings) {
    val ui = SettingsUiState(settings)
    val colors = MaterialTheme.colorScheme
    val sync = queue.state.collectAsStateWithLifecycle()
    // As the dialer's call button: ask for READ_CONTACTS (granted at once if it already is), then queue.
    val contacts = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { if (it) queue.request() }
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            cardSummaryContentLambda(ui)(this)
            cardDetailsContentLambda(ui)(this)
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                ContentLambda(sync.value, 3, colors).invoke(currentComposer, 0)
                ContentLambda(sync, 4, { contacts.launch(Manifest.permission.READ_CONTACTS) }).invoke(currentComposer, 0)
            }
            sync.value.error?.let { Text(stringResource(R.string.sync_failed, it), color = colors.error) }
        }
    }
    Card(Modifier.fillMaxWidth()) {
        Column(
            Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            content = notificationSwitchesContentLambda(
                ui,
                { graph.store("sms_relay", it) },
                { graph.store("call_relay", it) },
                { graph.store("notification_relay", it) },
            ),
        )
    }
    val selected = settings.lastAudioMode?.let { audioOptions.getValue(it) }
    AnimatedVisibility(selected != null) {
        if (selected != null) {
            Card(Modifier.fillMaxWidth()) {
                Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    Text(stringResource(audioGroup.info.titleRes), style = MaterialTheme.typography.titleMedium)
                    optionListContentLambda(audioGroup, audioOptions.values.toList(), selected, colors)(this@AnimatedVisibility)
                }
            }
        }
    }
    val call by graph.callRepository.state.collectAsStateWithLifecycle()
    call?.let {
        Card(Modifier.fillMaxWidth()) {
            CallScreenContent(colors, it, CallListItem(it), 3).invoke(currentComposer, 0)
        }
    }
    var confirmUnlink by remember { mutableStateOf(false) }
    OutlinedButton(onClick = { confirmUnlink = true }, Modifier.fillMaxWidth(), content = UnlinkButtonContentLambda)
    if (confirmUnlink) {
        AlertDialog(
            onDismissRequest = { confirmUnlink = false },
            confirmButton = {
                TextButton(onClick = { confirmUnlink = false; graph.unlink() }, content = ErrorTextButtonContentLambda)
            },
            dismissButton = { TextButton(onClick = { confirmUnlink = false }, content = ButtonContentLambda) },
            title = { Text(stringResource(R.string.main_unlink_title)) },
            text = { Text(stringResource(R.string.main_unlink_text)) },
        )
    }
}

/** Writes one relay switch and publishes the settings. */
private fun AppContainer.store(key: String, on: Boolean) {
    settings.prefs.edit { putBoolean(key, on) }
    settings.load()
}

/** Forgets the pairing: the token and the device id. */
private fun AppContainer.unlink() {
    tokens.setToken(null)
    settings.prefs.edit { remove("device_id") }
    settings.load()
}
