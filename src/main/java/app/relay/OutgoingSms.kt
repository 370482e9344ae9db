/*
 * Immutable value for one outgoing text: outbox, line and subscription ids, recipient and body.
 */
package app.relay

data class OutgoingSms(
    val outboxId: Int,
    val lineId: Int,
    val subscriptionId: Int,
    val to: String,
    val body: String,
)
