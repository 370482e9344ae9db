/*
 * Immutable value grouping a URL, room, identity and token string.
 */
package app.relay

data class MediaToken(
    val url: String,
    val room: String,
    val identity: String,
    val token: String,
)
