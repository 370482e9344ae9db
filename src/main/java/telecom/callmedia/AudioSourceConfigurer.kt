/*
 * Function object that sets a fixed capture source on a JavaAudioDeviceModule builder; RoomFactory
 * passes it into AudioOptions.
 */
package telecom.callmedia

import livekit.org.webrtc.audio.JavaAudioDeviceModule

class AudioSourceConfigurer(private val audioSource: Int) : (JavaAudioDeviceModule.Builder) -> Unit {
    override fun invoke(builder: JavaAudioDeviceModule.Builder) {
        builder.setAudioSource(audioSource)
    }
}
