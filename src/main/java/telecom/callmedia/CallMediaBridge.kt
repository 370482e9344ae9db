/*
 * Keeps at most one LiveKit bridge alive at a time. startSession works under mutex: it tears down
 * the previous bridge, picks and records an audio mode, connects a room and then starts the
 * watchRoom watchdog. teardown undoes these steps, and both of its callers already hold mutex. The
 * mutable room, audioSource and bridgeJob fields stay private, and observers see only the state
 * flow.
 */
package telecom.callmedia

import android.util.Log
import androidx.core.content.edit
import app.calls.CallRegistry
import app.relay.AudioMode
import app.relay.MediaBridgeStatus
import app.secure.Settings
import app.sync.CallRepository
import io.livekit.android.room.Room
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * The media core: joins the LiveKit room of an active session and routes the
 * selected [AudioSource] through it.
 *
 * [startSession] selects an [AudioSource], fetches a LiveKit join token,
 * creates and connects the [Room], enables the microphone, activates the
 * selected audio route, and reports a [MediaBridgeStatus]. When the session's
 * call ends, the room is torn down and the audio route released.
 */
class CallMediaBridge(
    private val sessions: CallRepository,
    private val routes: AudioSourceProvider,
    private val roomFactory: RoomFactory,
    internal val registry: CallRegistry,
    // Used to persist the audio mode actually selected for a session.
    private val settings: Settings,
) {
    /**
     * SupervisorJob stops one failed watchdog from cancelling the scope, and Main runs watchRoom's
     * polling on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Serialises startSession against the watchdog's teardown. Mutex is not reentrant, so teardown
     * must never lock it itself.
     */
    internal val mutex = Mutex()

    private val _state = MutableStateFlow(
        MediaBridgeStatus(
            sessionId = null,
            connected = false,
            audioMode = null,
            error = null,
        )
    )
    val state: StateFlow<MediaBridgeStatus> = _state.asStateFlow()

    private var room: Room? = null
    private var audioSource: AudioSource? = null
    private var bridgeJob: Job? = null

    /**
     * Start (or replace) the bridge for [sessionId]. Safe to call repeatedly;
     * it tears down any previous session first.
     */
    suspend fun startSession(sessionId: Int) {
        mutex.withLock {
            // A repeat call for the connected session does nothing. A session whose last attempt
            // failed has no room, so it is retried from scratch.
            if (_state.value.sessionId == sessionId && room != null) return
            teardown()

            // Select the audio source and persist its mode before any network
            // work, so it is recorded even if the media bridge fails to connect.
            val selected = withContext(Dispatchers.IO) { routes.forSession() }
            // With no usable source the recorded mode falls back to CONTROL_ONLY.
            val mode = selected?.audioMode ?: AudioMode.CONTROL_ONLY
            settings.prefs.edit { putString("audio_mode", mode.wire) }
            // Republishes settings.current from a fresh read right after the write.
            settings.current.value = settings.read()
            Log.i(TAG, "session $sessionId uses audio mode ${mode.wire}")

            // Reports the chosen mode with connected=false; no room or watchdog exists for this
            // session.
            if (selected == null) {
                _state.value = MediaBridgeStatus(
                    sessionId = sessionId,
                    connected = false,
                    audioMode = mode,
                    error = "no audio source available",
                )
                // withLock is inline, so this return leaves startSession and releases the lock.
                return
            }
            try {
                val token = sessions.fetchMediaToken(sessionId)
                val newRoom = roomFactory.createRoom(selected.sourceId)
                // Room and source are stored before connect, so the catch path's teardown can
                // release a half-built room and call deactivate on the source.
                room = newRoom
                audioSource = selected

                newRoom.connect(token.url, token.token)
                // Publish the microphone into the bridge room.
                newRoom.localParticipant.setMicrophoneEnabled(true)
                // The route changes only after the room is connected and the mic is published; an
                // earlier throw skips this step.
                selected.activate(registry.telecomService)

                _state.value = MediaBridgeStatus(
                    sessionId = sessionId,
                    connected = true,
                    audioMode = mode,
                    error = null,
                )
                bridgeJob?.cancel()
                // The watchdog outlives this call in the bridge's own scope and ends by tearing
                // down under mutex.
                bridgeJob = scope.launch { watchRoom(sessionId) }
            } catch (e: Exception) {
                Log.e(TAG, "media bridge failed for session $sessionId", e)
                // This must come before the status write, because teardown clears sessionId and
                // error; the reverse order would hide the failure.
                teardown()
                // A null message falls back to the class name, for example "IOException".
                _state.value = MediaBridgeStatus(
                    sessionId = sessionId,
                    connected = false,
                    audioMode = mode,
                    error = e.message ?: e.javaClass.simpleName,
                )
            }
        }
    }

    /**
     * Releases the watchdog, then the audio route, then the room. Callers must hold mutex, and
     * with nothing active every step does nothing.
     */
    internal fun teardown() {
        bridgeJob?.cancel()
        bridgeJob = null
        audioSource?.deactivate(registry.telecomService)
        audioSource = null
        // runCatching stops a failing disconnect from skipping release, and a failing release from
        // skipping the state reset.
        room?.let { runCatching { it.disconnect() }; runCatching { it.release() } }
        room = null
        // copy keeps audioMode, so the last chosen mode stays visible after teardown.
        _state.value = _state.value.copy(sessionId = null, connected = false, error = null)
    }

    companion object {
        private const val TAG = "CallMediaBridge"
    }
}
