/*
 * Maps exceptions from a request to localized messages and updates PairingViewModel's state flow
 * once the request has finished.
 */
package app.pairing

import app.R
import gateway.ApiException
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.flow.update

/**
 * Runs [request] and stores the outcome in the pairing state: on success the password is cleared
 * and [PairingViewModel.onRequestSucceeded] follows, on failure the error message is shown.
 */
internal suspend fun PairingViewModel.submit(request: suspend () -> Unit) {
  val error: String? =
    try {
      request()
      null
    } catch (e: ApiException) {
      context.getString(R.string.pairing_error, e.message)
    } catch (e: IOException) {
      // IOException is caught before the general Exception, so network failures get their own
      // message.
      context.getString(R.string.pairing_error_network)
    } catch (e: CancellationException) {
      throw e
    } catch (e: Exception) {
      // Falls back to the exception's class name when it has no message.
      context.getString(R.string.pairing_error, e.message ?: e.javaClass.simpleName)
    }
  state.update {
    // busy is cleared on both outcomes, and the password is kept only after an error so the user
    // can retry.
    it.copy(password = if (error == null) "" else it.password, busy = false, error = error)
  }
  if (error == null) {
    onRequestSucceeded()
  }
}
