/*
 * Stand-in for the WebRTC JavaAudioDeviceModule bundled with the LiveKit SDK: only its Builder's
 * capture source, which defaults to VOICE_COMMUNICATION as in WebRTC.
 */
package livekit.org.webrtc.audio

import android.media.MediaRecorder

class JavaAudioDeviceModule {
    class Builder {
        var audioSource: Int = MediaRecorder.AudioSource.VOICE_COMMUNICATION
            private set

        fun setAudioSource(audioSource: Int): Builder {
            this.audioSource = audioSource
            return this
        }
    }
}
