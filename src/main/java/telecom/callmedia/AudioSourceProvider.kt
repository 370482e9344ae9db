/*
 * Picks the audio source for a bridge session: VOICE_CALL capture when its live probe passes,
 * else the speaker loop when RECORD_AUDIO is granted, else none (control only).
 */
package telecom.callmedia

import android.content.Context

class AudioSourceProvider(private val context: Context) {
    fun forSession(): AudioSource? =
        VoiceCallAudioSource(context).takeIf { it.isAvailable() }
            ?: SpeakerLoopAudioSource(context).takeIf { it.isAvailable() }
}
