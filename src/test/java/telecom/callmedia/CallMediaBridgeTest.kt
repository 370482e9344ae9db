/*
 * The call media bridge through the service and the message router: audio source choice, stored
 * mode, room connect with the fetched token, teardown by the watchdog, and a failure in the status.
 */
package telecom.callmedia

import android.Manifest
import android.media.AudioRecord
import android.media.MediaRecorder
import android.os.Looper
import android.telecom.Call
import app.relay.AudioMode
import app.relay.MediaBridgeStatus
import io.livekit.android.room.Room
import ir.dalnofen.telo.gateway.telecom.TeloInCallService
import ir.dalnofen.telo.gateway.telecom.awaitMain
import ir.dalnofen.telo.gateway.telecom.newCall
import ir.dalnofen.telo.gateway.telecom.pairedWith
import java.time.Duration
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.util.ReflectionHelpers

/** AudioRecord as an ordinary app meets VOICE_CALL: it is built but never starts recording. */
@Implements(AudioRecord::class)
class RefusedVoiceCall {
    /**
     * Under this shadow, starting any AudioRecord fails.
     */
    @Implementation fun native_start(event: Int, session: Int) = AudioRecord.ERROR

    companion object {
        /**
         * A fixed positive minimum buffer size, so code that sizes a buffer from getMinBufferSize
         * gets a usable value.
         */
        @JvmStatic @Implementation fun native_get_min_buff_size(r: Int, c: Int, f: Int) = 640
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RefusedVoiceCall::class])
class CallMediaBridgeTest {
    private val server = MockWebServer()
    /**
     * Paired on first use, inside whichever test touches it.
     */
    private val app by lazy { pairedWith(server) }

    @After fun tearDown() = server.shutdown()

    /** A live call; the server answers its report with [sessionId], then the token request. */
    private fun liveCall(sessionId: Int, token: MockResponse): Pair<Call, CallMediaBridge> {
        // RECORD_AUDIO is granted so that the bridge may open the microphone.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // Replies go out in order: the call report gets the session id, the token request gets the
        // given reply, and a third request gets an empty object.
        server.enqueue(MockResponse().setBody("""{"sessionId":$sessionId}"""))
        server.enqueue(token)
        server.enqueue(MockResponse().setBody("{}"))
        // The call is already active when it is handed to the service.
        val call = newCall("09121234567", Call.STATE_ACTIVE)
        Robolectric.setupService(TeloInCallService::class.java).onCallAdded(call)
        return call to app.graph.mediaBridge
    }

    @Test
    fun liveCallIsBridgedUntilItEnds() {
        val token = """{"url":"wss://media.test","room":"r","identity":"d","token":"jwt"}"""
        val (call, bridge) = liveCall(7, MockResponse().setBody(token))
        // Connecting happens off the main thread; awaitMain keeps the main looper running until
        // the bridge reports connected.
        awaitMain { bridge.state.value.connected }

        // Session 7 from the report, connected, speaker loop mode and no error.
        assertEquals(MediaBridgeStatus(7, true, AudioMode.SPEAKER_LOOP, null), bridge.state.value)
        // The chosen mode is also stored in settings.
        assertEquals(AudioMode.SPEAKER_LOOP, app.graph.settings.read().lastAudioMode)
        // The bridge's private room is read by reflection to see what it connected with.
        val room = ReflectionHelpers.getField<Room>(bridge, "room")
        // The room got its URL and token from the reply, records from VOICE_COMMUNICATION and has
        // the microphone on.
        assertEquals(
            listOf("wss://media.test", "jwt", MediaRecorder.AudioSource.VOICE_COMMUNICATION, true),
            listOf(room.url, room.token, room.audioSource, room.localParticipant.microphoneEnabled),
        )

        shadowOf(call).setState(Call.STATE_DISCONNECTED)
        // After the state change is fired, two seconds of looper time let the watchdog release the
        // room and mark the bridge disconnected.
        shadowOf(call).triggerStateChanged(Call.STATE_DISCONNECTED)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(room.released)
        assertFalse(bridge.state.value.connected)
    }

    @Test
    fun failedTokenFetchIsReported() {
        // The token request is refused with 404, and its JSON error text becomes the status error.
        val refused = MockResponse().setResponseCode(404).setBody("""{"error":"unknown session"}""")
        val (_, bridge) = liveCall(8, refused)
        awaitMain { bridge.state.value.error != null }
        // The session id is still known, the bridge is not connected and the mode stays speaker
        // loop.
        assertEquals(MediaBridgeStatus(8, false, AudioMode.SPEAKER_LOOP, "unknown session"), bridge.state.value)
    }
}
