/*
 * Icon of the alerts (call relay) switch row.
 */
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.NotificationImportant
import androidx.compose.ui.graphics.vector.ImageVector

fun alertIcon(): ImageVector = Icons.Rounded.NotificationImportant
