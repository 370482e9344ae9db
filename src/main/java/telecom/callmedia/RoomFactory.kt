/*
 * Creates LiveKit rooms whose microphone capture uses a given Android audio source id;
 * CallMediaBridge calls it once per session with the selected source's sourceId.
 */
package telecom.callmedia

import android.content.Context
import io.livekit.android.AudioOptions
import io.livekit.android.AudioType
import io.livekit.android.LiveKit
import io.livekit.android.LiveKitOverrides
import io.livekit.android.RoomOptions
import io.livekit.android.audio.NoAudioHandler
import io.livekit.android.room.Room

/**
 * Builds a [Room] configured for a bridge session with a specific mic audio source.
 *
 * The audio source is applied to the JavaAudioDeviceModule through
 * `setAudioSource` by [AudioSourceConfigurer].
 */
class RoomFactory(private val context: Context) {

    /**
     * Each call builds a new Room with its own overrides; AudioOptions receives the call audio
     * type, a no-op audio handler and the configurer, passed by position.
     */
    fun createRoom(audioSource: Int): Room = LiveKit.create(
        appContext = context.applicationContext,
        options = RoomOptions(),
        overrides = LiveKitOverrides(
                audioOptions = AudioOptions(
                    AudioType.CallAudioType(),
                    NoAudioHandler(),
                    null,
                    AudioSourceConfigurer(audioSource),
                    true,
                ),
        ),
    )
}
