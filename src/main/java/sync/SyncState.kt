/*
 * What the contact sync is doing: running or idle, and the message of the last failure (null after
 * a success).
 */
package sync

data class SyncState(
    val inProgress: Boolean,
    val error: String? = null,
)
