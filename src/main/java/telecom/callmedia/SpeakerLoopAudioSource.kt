/*
 * Audio source that routes the call to the speaker so the phone's microphone, opened as
 * VOICE_COMMUNICATION, picks up the call audio for the bridge room. It needs only RECORD_AUDIO;
 * activate and deactivate switch the route through the in-call service and do nothing when that
 * service is null.
 */
package telecom.callmedia

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.media.MediaRecorder
import android.telecom.CallAudioState
import androidx.core.content.ContextCompat
import app.relay.AudioMode
import ir.dalnofen.telo.gateway.telecom.TeloInCallService

/**
 * SPEAKER_LOOP: puts the call on the speaker and captures it through the
 * device microphone (VOICE_COMMUNICATION source).
 */
class SpeakerLoopAudioSource(private val context: Context) : AudioSource {

    override val audioMode: AudioMode = AudioMode.SPEAKER_LOOP

    override val sourceId: Int = MediaRecorder.AudioSource.VOICE_COMMUNICATION

    override fun isAvailable(): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) ==
            PackageManager.PERMISSION_GRANTED

    override fun activate(telecomService: TeloInCallService?) {
        telecomService?.setAudioRoute(CallAudioState.ROUTE_SPEAKER)
    }

    override fun deactivate(telecomService: TeloInCallService?) {
        // Restores wired-or-earpiece routing, not whatever route was active before activate.
        telecomService?.setAudioRoute(CallAudioState.ROUTE_WIRED_OR_EARPIECE)
    }
}
