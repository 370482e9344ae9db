/*
 * Immutable status value: a connected flag plus optional session, audio mode and error text.
 */
package app.relay

data class MediaBridgeStatus(
    val sessionId: Int?,
    val connected: Boolean,
    val audioMode: AudioMode?,
    val error: String?,
)
