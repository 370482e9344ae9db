/*
 * Wraps startSession(sessionId) in a suspend block that coroutine builders can run.
 */
package telecom.callmedia

import kotlinx.coroutines.CoroutineScope

fun CallMediaBridge.startSessionCoroutine(sessionId: Int): suspend CoroutineScope.() -> Unit = { startSession(sessionId) }
