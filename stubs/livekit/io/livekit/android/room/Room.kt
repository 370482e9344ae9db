/*
 * Stand-in for the LiveKit SDK's Room (no WebRTC engine and no media server exist here). It keeps
 * what it was given so a run shows it: the capture source from its audio device module, the url
 * and token of connect, whether the local microphone is published, and connected/released. Like
 * the SDK it refuses a connect without a url or token; each step is logged.
 */
package io.livekit.android.room

import android.util.Log

class Room(val audioSource: Int) {
    var url: String? = null
        private set
    var token: String? = null
        private set
    var connected = false
        private set
    var released = false
        private set
    val localParticipant = LocalParticipant()

    suspend fun connect(url: String, token: String) {
        require(url.isNotEmpty() && token.isNotEmpty()) { "cannot connect without a url and a token" }
        this.url = url
        this.token = token
        connected = true
        Log.i(TAG, "connected to $url (capture source $audioSource)")
    }

    fun disconnect() {
        connected = false
        Log.i(TAG, "disconnected from $url")
    }

    fun release() {
        released = true
        Log.i(TAG, "released")
    }

    private companion object {
        const val TAG = "LiveKitRoom"
    }
}

/** Stand-in for the SDK's local participant: keeps whether the microphone is published. */
class LocalParticipant {
    var microphoneEnabled = false
        private set

    suspend fun setMicrophoneEnabled(enabled: Boolean): Boolean {
        microphoneEnabled = enabled
        Log.i("LiveKitRoom", "microphone ${if (enabled) "published" else "unpublished"}")
        return true
    }
}
