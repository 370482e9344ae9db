/*
 * Builds content lambdas for settings cards. One lays out three switch rows bound to the
 * preferences in SettingsUiState and forwards each toggle to the caller's matching callback. The
 * other renders an option group: its description first, then every option's title and description,
 * with the selected option marked. Both capture their arguments, so state changes reach the UI
 * only through a newly built lambda.
 */
package app.ui.components2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Notifications
import androidx.compose.material.icons.rounded.Sms
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import components.SwitchSettingRow
import icons.alertIcon
import options.Option
import options.OptionGroup
import textblocks.TextLines

// Three switch rows separated by faint dividers.
internal fun notificationSwitchesContentLambda(
    state: SettingsUiState,
    onSmsChange: (Boolean) -> Unit,
    onAlertsChange: (Boolean) -> Unit,
    onNotificationsChange: (Boolean) -> Unit,
): @Composable ColumnScope.() -> Unit = {
    SwitchSettingRow(
        stringResource(R.string.switch_sms_title),
        stringResource(R.string.switch_sms_subtitle),
        state.preferences.smsEnabled,
        onSmsChange,
        Icons.Rounded.Sms,
    )
    HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.5f))
    val preferences = state.preferences
    SwitchSettingRow(
        stringResource(R.string.switch_alerts_title),
        stringResource(R.string.switch_alerts_subtitle),
        preferences.alertsEnabled,
        onAlertsChange,
        alertIcon(),
    )
    HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.5f))
    SwitchSettingRow(
        stringResource(R.string.switch_notifications_title),
        stringResource(R.string.switch_notifications_subtitle),
        preferences.notificationsEnabled,
        onNotificationsChange,
        Icons.Rounded.Notifications,
    )
}

// Lists every option with its description; the selected one is highlighted and gets a suffix.
internal fun optionListContentLambda(
    group: OptionGroup,
    options: List<Option>,
    selected: Option,
    colors: ColorScheme,
): @Composable AnimatedVisibilityScope.() -> Unit = {
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // The group's description lines come first, above all options, spaced 12 dp like every
        // other child of the column.
        TextLines(stringArrayResource(group.info.descriptionRes))
        for (option in options) {
            val text = stringResource(option.titleRes)
            // Selection uses reference identity, so an equal but distinct Option instance is not
            // marked. A non-selected option gets an empty suffix.
            val text1 = if (option === selected) {
                " \u00b7 " + stringResource(R.string.option_selected)
            } else {
                ""
            }
            // For example, a selected option titled "Auto" becomes "Auto · " followed by the
            // selected-label string.
            val combinedText = text + text1
            // The color and the suffix follow the same identity check, so the highlight and the
            // suffix always appear together.
            Text(
                text = combinedText,
                color = if (option === selected) colors.primary else colors.onSurface,
                style = MaterialTheme.typography.titleSmall,
            )
            // Each option's description lines sit directly under its title.
            TextLines(stringArrayResource(option.descriptionRes))
        }
    }
}
