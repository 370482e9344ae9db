/*
 * SharedPreferences-backed store of GatewaySettings. read() builds the bundle from the stored keys,
 * load() also publishes it into current; writers edit prefs, then call load().
 */
package app.secure

import android.content.Context
import android.content.SharedPreferences
import app.relay.AudioMode
import app.relay.GatewaySettings
import kotlinx.coroutines.flow.MutableStateFlow

class Settings(context: Context) {
    val prefs: SharedPreferences = context.getSharedPreferences("telo_gateway", Context.MODE_PRIVATE)
    val current = MutableStateFlow(read())
    val flow get() = current
    val state get() = current

    fun read(): GatewaySettings = GatewaySettings(
        serverUrl = prefs.getString("server_url", null).orEmpty(),
        deviceId = if (prefs.contains("device_id")) prefs.getInt("device_id", 0) else null,
        userDisplayName = prefs.getString("user_display_name", null),
        smsRelayEnabled = prefs.getBoolean("sms_relay", true),
        callRelayEnabled = prefs.getBoolean("call_relay", true),
        notificationRelayEnabled = prefs.getBoolean("notification_relay", true),
        setupFinished = prefs.getBoolean("setup_finished", false),
        lastSyncAt = if (prefs.contains("last_sync_at")) prefs.getLong("last_sync_at", 0) else null,
        lastAudioMode = prefs.getString("audio_mode", null)?.let { w -> AudioMode.entries.firstOrNull { it.wire == w } },
        useLightTheme = prefs.getBoolean("light_theme", true),
    )

    fun load(): GatewaySettings = read().also { current.value = it }
}
