/*
 * Immutable record of one notification: client id, app info, optional title and text, posted time.
 */
package app.relay

data class RelayedNotification(
    val clientId: String,
    val packageName: String,
    val appName: String,
    val title: String?,
    val text: String?,
    val postedAt: Long,
)
