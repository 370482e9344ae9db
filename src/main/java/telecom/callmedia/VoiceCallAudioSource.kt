/*
 * Audio source that records the VOICE_CALL stream directly and, like the speaker-loop source, puts
 * the call on the speaker while active. Its availability check is a live probe. It checks
 * permission, then asks for a buffer size for 16 kHz mono 16-bit PCM. Last, it builds a
 * short-lived AudioRecord that must initialise and reach the recording state before it is
 * released.
 */
package telecom.callmedia

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.telecom.CallAudioState
import android.util.Log
import androidx.core.content.ContextCompat
import app.relay.AudioMode
import ir.dalnofen.telo.gateway.telecom.TeloInCallService

/**
 * VOICE_CALL_SOURCE.
 *
 * Captures the far end of the call via VOICE_CALL *if Android permits for the
 * installed package*. VOICE_CALL (MediaRecorder.AudioSource.VOICE_CALL = 4) is a
 * system-level capture source: Android reserves true call-downlink capture for
 * system/privileged apps, and an ordinary app usually cannot start it. So we
 * probe a real [AudioRecord] and only report the source available when the
 * platform actually lets us stand one up.
 */
class VoiceCallAudioSource(private val context: Context) : AudioSource {

    override val audioMode: AudioMode = AudioMode.VOICE_CALL_SOURCE

    override val sourceId: Int = MediaRecorder.AudioSource.VOICE_CALL

    override fun isAvailable(): Boolean {
        val granted = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.RECORD_AUDIO,
        ) == PackageManager.PERMISSION_GRANTED
        if (!granted) return false

        // The probe format only has to be one the device accepts; nothing records with it
        // afterwards.
        val sampleRate = 16_000
        val minBuffer = AudioRecord.getMinBufferSize(
            sampleRate,
            AudioFormat.CHANNEL_IN_MONO,
            AudioFormat.ENCODING_PCM_16BIT,
        )
        // getMinBufferSize returns a negative error code for unsupported parameters, so zero or
        // below counts as unavailable.
        if (minBuffer <= 0) return false

        // Actually construct + start the recorder: this is the only reliable
        // signal that the privileged capture source is permitted.
        val probe = try {
            AudioRecord(
                sourceId,
                sampleRate,
                AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT,
                minBuffer,
            )
        } catch (e: Exception) {
            // AudioRecord can throw a SecurityException for restricted sources.
            Log.i(TAG, "VOICE_CALL source not available: ${e.message}")
            return false
        }
        return try {
            // && short-circuits, so a recorder that failed to initialise is never started.
            probe.state == AudioRecord.STATE_INITIALIZED &&
                run {
                    probe.startRecording()
                    // startRecording can return without throwing yet leave the recorder stopped,
                    // so the state is read back.
                    val active = probe.recordingState == AudioRecord.RECORDSTATE_RECORDING
                    probe.stop()
                    active
                }
        } catch (e: Exception) {
            Log.i(TAG, "VOICE_CALL source not available: ${e.message}")
            false
        } finally {
            // Once the recorder exists, finally releases it on every path, including the false and
            // exception outcomes.
            probe.release()
        }
    }

    override fun activate(telecomService: TeloInCallService?) {
        telecomService?.setAudioRoute(CallAudioState.ROUTE_SPEAKER)
    }

    override fun deactivate(telecomService: TeloInCallService?) {
        telecomService?.setAudioRoute(CallAudioState.ROUTE_WIRED_OR_EARPIECE)
    }

    private companion object {
        const val TAG = "VoiceCallSource"
    }
}
