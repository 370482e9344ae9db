/*
 * Holds the pairing form's state and runs its two requests: login() enrolls with the form's server
 * URL, email and password; pair(link) sends a pairing link's code to the link's server. Both go
 * through submit, which shows the error or, on success, calls onRequestSucceeded.
 */
package app.pairing

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.AppContainer
import app.relay.PairingLink
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PairingViewModel(val context: Context, val repository: AppContainer) : ViewModel() {
  val state = MutableStateFlow(
    PairingUiState(
      serverUrl = repository.settings.read().serverUrl,
      email = "",
      password = "",
      showPasswordForm = false,
      busy = false,
      error = null,
    )
  )

  fun onServerUrlChange(value: String) = state.update { it.copy(serverUrl = value) }

  fun onEmailChange(value: String) = state.update { it.copy(email = value) }

  fun onPasswordChange(value: String) = state.update { it.copy(password = value) }

  fun onShowPasswordForm(show: Boolean) = state.update { it.copy(showPasswordForm = show) }

  fun login() {
    state.update { it.copy(busy = true, error = null) }
    viewModelScope.launch { submit { requestLogin(state.value) } }
  }

  fun pair(link: PairingLink) {
    state.update { it.copy(busy = true, error = null) }
    viewModelScope.launch { submit { requestPairing(link) } }
  }

  /** The client has stored the pairing; publishing the settings again lets every screen see it. */
  fun onRequestSucceeded() {
    repository.settings.load()
  }
}
