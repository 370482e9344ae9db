/*
 * The pairing card: the server URL field above LoginCardContent (email, password, submit) and the
 * last error, plus ActionButton, the submit button that is disabled and shows a small progress
 * indicator while a request runs.
 */
package app.pairing

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.R

/** The login form in a card, with the server to log in at. */
@Composable
fun LoginCard(
  state: PairingUiState,
  onEmailChange: (String) -> Unit,
  onPasswordChange: (String) -> Unit,
  onServerUrlChange: (String) -> Unit,
  onSubmit: () -> Unit,
) {
  val passwordVisible = remember { mutableStateOf(false) }
  Card(modifier = Modifier.fillMaxWidth()) {
    Column(
      modifier = Modifier.padding(16.dp),
      verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
      OutlinedTextField(
        value = state.serverUrl,
        onValueChange = onServerUrlChange,
        modifier = Modifier.fillMaxWidth(),
        label = { Text(stringResource(R.string.pairing_server_url)) },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Uri, imeAction = ImeAction.Next),
        singleLine = true,
      )
      LoginCardContent(state, onEmailChange, onPasswordChange, onSubmit, passwordVisible)
      state.error?.let {
        Text(it, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
      }
    }
  }
}

/** A full-width button that ignores taps and shows a progress indicator while [busy]. */
@Composable
fun ActionButton(text: String, onClick: () -> Unit, busy: Boolean) {
  Button(onClick = onClick, enabled = !busy, modifier = Modifier.fillMaxWidth()) {
    if (busy) {
      CircularProgressIndicator(modifier = Modifier.size(16.dp), strokeWidth = 2.dp)
      Spacer(Modifier.width(8.dp))
    }
    Text(text)
  }
}
