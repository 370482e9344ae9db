/*
 * Composable row contents for the pairing screen's buttons: an optional icon, then a localized
 * label, all laid out inside the calling button's RowScope.
 */
package app.pairing

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.Login
import androidx.compose.material.icons.automirrored.rounded.OpenInNew
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R

/** Content of the outlined connect button. */
@Composable
fun RowScope.ConnectButtonContent() {
  Icon(Icons.AutoMirrored.Rounded.Login, contentDescription = null)
  // Start padding on an empty Spacer makes a fixed 8 dp gap between the icon and the label.
  Spacer(Modifier.padding(start = 8.dp))
  Text(stringResource(R.string.cta_connect))
}

/** Content of the text button that opens the app. */
@Composable
fun RowScope.OpenInAppButtonContent() {
  // The icon is shrunk to 18 dp. As with the other icons, its description is null, so only the
  // label beside it gets read out.
  Icon(Icons.AutoMirrored.Rounded.OpenInNew, contentDescription = null, modifier = Modifier.size(18.dp))
  // Here the gap comes from the label's own 6 dp start padding instead of a Spacer.
  Text(stringResource(R.string.cta_open_longpress_agenda), modifier = Modifier.padding(start = 6.dp))
}

/** Content of the filled tonal pair button. */
@Composable
fun RowScope.ButtonContent() {
  // Label only, with no icon.
  Text(
    stringResource(R.string.pairing_btn_pair)
  )
}
