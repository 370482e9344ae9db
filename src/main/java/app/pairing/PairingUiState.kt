/*
 * Immutable snapshot of pairing screen inputs, progress flag and error message.
 */
package app.pairing

data class PairingUiState(
  val serverUrl: String,
  val email: String,
  val password: String,
  val showPasswordForm: Boolean,
  val busy: Boolean,
  val error: String?,
)
