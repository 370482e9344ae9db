/*
 * Serializable request body that wraps a list of notification upload items sent together.
 */
package ir.dalnofen.telo.gateway.data.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class NotificationBatchRequest(
    val items: List<NotificationUploadDto>,
)
