/*
 * What the main screen's cards show: the three relay switches (preferences) and the pairing and
 * sync facts (details), taken from the stored settings.
 */
package app.ui.components2

import app.relay.GatewaySettings

data class SettingsUiState(
    val preferences: RelayPreferences,
    val details: PairingDetails,
) {
    constructor(settings: GatewaySettings) : this(
        RelayPreferences(settings.smsRelayEnabled, settings.callRelayEnabled, settings.notificationRelayEnabled),
        PairingDetails(settings.userDisplayName, settings.deviceId, settings.serverUrl, settings.lastSyncAt),
    )
}

data class RelayPreferences(
    val smsEnabled: Boolean,
    val alertsEnabled: Boolean,
    val notificationsEnabled: Boolean,
)

data class PairingDetails(
    val displayName: String?,
    val deviceId: Int?,
    val serverUrl: String,
    val lastSyncAt: Long?,
)
