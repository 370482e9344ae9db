/*
 * Serializable reply giving how many batch items were accepted; a missing count decodes as zero.
 */
package ir.dalnofen.telo.gateway.data.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class NotificationBatchResponse(
    val accepted: Int = 0,
)
