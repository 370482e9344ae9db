/*
 * Immutable bundle of relay flags, theme choice and optional identity and sync fields; copy()
 * produces changed versions.
 */
package app.relay

data class GatewaySettings(
    val serverUrl: String, // Fixed server
    val deviceId: Int?,
    val userDisplayName: String?,
    val smsRelayEnabled: Boolean,
    val callRelayEnabled: Boolean,
    val notificationRelayEnabled: Boolean,
    val setupFinished: Boolean,
    val lastSyncAt: Long?,
    val lastAudioMode: AudioMode?,
    val useLightTheme: Boolean,
) {
    /**
     * True exactly when deviceId is non-null, so an id of 0 still counts.
     */
    val hasDeviceId: Boolean get() = deviceId != null

    val darkTheme get() = !useLightTheme

    /** True means the dark theme. */
    val themeMode get() = darkTheme
}
