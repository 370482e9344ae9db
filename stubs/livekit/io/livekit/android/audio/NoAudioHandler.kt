/*
 * Stand-in for the LiveKit SDK's NoAudioHandler (the SDK leaves audio focus and routing alone with
 * it); it does nothing here either.
 */
package io.livekit.android.audio

class NoAudioHandler
