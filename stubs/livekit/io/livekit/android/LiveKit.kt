/*
 * Stand-in for the LiveKit Android SDK's entry point (the real SDK's media engine is native WebRTC,
 * which cannot load here, and there is no media server). create runs the overrides' JavaAudioDeviceModule
 * customizer on a builder, as the real SDK does when it builds its audio device module, and hands
 * the resulting capture source to the Room it returns.
 */
package io.livekit.android

import android.content.Context
import android.util.Log
import io.livekit.android.room.Room
import livekit.org.webrtc.audio.JavaAudioDeviceModule

object LiveKit {
    fun create(
        appContext: Context,
        options: RoomOptions = RoomOptions(),
        overrides: LiveKitOverrides = LiveKitOverrides(),
    ): Room {
        val builder = JavaAudioDeviceModule.Builder()
        overrides.audioOptions?.javaAudioDeviceModuleCustomizer?.invoke(builder)
        Log.i("LiveKit", "stand-in room created, capture source ${builder.audioSource}")
        return Room(builder.audioSource)
    }
}
