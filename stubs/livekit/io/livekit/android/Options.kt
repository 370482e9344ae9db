/*
 * Stand-ins for the LiveKit SDK's room options, overrides and audio options, with only the fields
 * the app passes. AudioOptions keeps the SDK's parameter order (RoomFactory passes by position);
 * its audioHandler and audioDeviceModule are untyped here, as the stand-in never uses them.
 */
package io.livekit.android

import livekit.org.webrtc.audio.JavaAudioDeviceModule

class RoomOptions

data class LiveKitOverrides(val audioOptions: AudioOptions? = null)

data class AudioOptions(
    val audioOutputType: AudioType? = null,
    val audioHandler: Any? = null,
    val audioDeviceModule: Any? = null,
    val javaAudioDeviceModuleCustomizer: ((JavaAudioDeviceModule.Builder) -> Unit)? = null,
    val disableCommunicationModeWorkaround: Boolean = false,
)

/** Stand-in for the SDK's audio output types; only the call type is used. */
sealed class AudioType {
    class CallAudioType : AudioType()
}
