/*
 * Runs as the bridge's watchdog, launched by startSession after a connect succeeds and cancelled
 * by teardown; it holds the bridge's mutex while tearing down, so it never interleaves with a
 * session start.
 */
package telecom.callmedia

import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.withLock

// Polls the call registry every second and tears the bridge down once the
// session's call reaches a terminal state, disappears after having been seen,
// or never shows up within 30 seconds.
internal suspend fun CallMediaBridge.watchRoom(sessionId: Int) {
    var seen = false
    val started = System.currentTimeMillis()
    while (true) {
        delay(1000)
        val call = registry.findBySessionId(sessionId)
        if (call != null) seen = true
        val sessionOver = call != null && call.state.isTerminal
        // Requiring seen means a call that was never registered is handled only by the 30-second
        // timeout, never by this check.
        val gone = seen && call == null
        val neverStarted = !seen && System.currentTimeMillis() - started > 30_000
        if (sessionOver || gone || neverStarted) {
            mutex.withLock { teardown() }
            return
        }
    }
}
