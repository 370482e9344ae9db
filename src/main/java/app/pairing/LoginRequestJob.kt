/*
 * Sends the login credentials through the repository API and leaves error handling to the caller.
 */
package app.pairing

/** Logs in at the pairing server with the trimmed email and the password from [form]. */
internal suspend fun PairingViewModel.requestLogin(form: PairingUiState) {
  repository.api.login(form.serverUrl, form.email.trim(), form.password)
}
