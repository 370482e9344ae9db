/*
 * Decodes a list of outbox items; a missing items field yields an empty list.
 */
package ir.dalnofen.telo.gateway.data.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class OutboxListResponse(
    val items: List<OutboxItemDto> = emptyList(),
)
