/*
 * Renders the pairing login form: email and password fields and a submit button, all driven by
 * PairingUiState and callbacks. Edits are only handed out through the callbacks, so the text shown
 * always comes from the state the caller passes back. Password visibility lives in a MutableState
 * owned by the caller, and flipping it changes both the lock icon and the masking. The busy flag
 * switches the button label and is handed to ActionButton.
 */
package app.pairing

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Lock
import androidx.compose.material.icons.rounded.LockOpen
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.R

/** Shows the login card while the surrounding animation keeps it visible. */
@Composable
fun AnimatedVisibilityScope.AnimatedLoginCard(
  state: PairingUiState,
  onEmailChange: (String) -> Unit,
  onPasswordChange: (String) -> Unit,
  onServerUrlChange: (String) -> Unit,
  onSubmit: () -> Unit,
) {
  // Passes every argument straight through to LoginCard. The AnimatedVisibilityScope receiver only
  // limits where this can be called.
  LoginCard(state, onEmailChange, onPasswordChange, onServerUrlChange, onSubmit)
}

/** Email and password fields followed by the submit button. */
@Composable
fun ColumnScope.LoginCardContent(
  state: PairingUiState,
  onEmailChange: (String) -> Unit,
  onPasswordChange: (String) -> Unit,
  onSubmit: () -> Unit,
  passwordVisible: MutableState<Boolean>,
) {
  // Spaces the two fields and the button 12 dp apart.
  Column(
    verticalArrangement = Arrangement.spacedBy(12.dp),
  ) {
    // Offers an email keyboard with a Next action, and singleLine keeps Enter from adding a
    // newline.
    OutlinedTextField(
      value = state.email,
      onValueChange = onEmailChange,
      modifier = Modifier.fillMaxWidth(),
      label = { Text(stringResource(R.string.pairing_email)) },
      keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Next),
      singleLine = true,
    )
    // The text is masked with PasswordVisualTransformation unless passwordVisible is true. No
    // keyboardActions are set, so the Done key does not call onSubmit by itself.
    OutlinedTextField(
      value = state.password,
      onValueChange = onPasswordChange,
      modifier = Modifier.fillMaxWidth(),
      label = { Text(stringResource(R.string.pairing_password)) },
      trailingIcon = {
        IconButton(onClick = { passwordVisible.value = !passwordVisible.value }) {
          // LockOpen shows while the text is visible and Lock while it is masked. Tapping flips
          // passwordVisible, which recomposes both the icon and the field.
          Icon(
            if (passwordVisible.value) Icons.Rounded.LockOpen else Icons.Rounded.Lock,
            contentDescription = null,
          )
        }
      },
      visualTransformation =
        if (passwordVisible.value) VisualTransformation.None else PasswordVisualTransformation(),
      keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Done),
      singleLine = true,
    )
    // While busy, the label switches to the logging-in string; onSubmit is still passed, and
    // ActionButton receives busy.
    ActionButton(
      text = stringResource(if (state.busy) R.string.pairing_btn_logging_in else R.string.pairing_btn_login),
      onClick = onSubmit,
      busy = state.busy,
    )
  }
}
