/*
 * Serializable outbox entry: one text to send, with its outbox, line and subscription ids.
 */
package ir.dalnofen.telo.gateway.data.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class OutboxItemDto(
    val outboxId: Int,
    val lineId: Int,
    val subscriptionId: Int,
    val to: String,
    val body: String,
)
