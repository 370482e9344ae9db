/*
 * How a call's audio reaches the media session; wire is the name stored in settings and sent to
 * the server.
 */
package app.relay

enum class AudioMode(val wire: String) {
    SPEAKER_LOOP("speaker_loop"),
    VOICE_CALL_SOURCE("voice_call_source"),
    CONTROL_ONLY("control_only"),
}
