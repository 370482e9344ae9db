/*
 * Serializable upload item for one relayed notification; title and text may be null.
 */
package ir.dalnofen.telo.gateway.data.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class NotificationUploadDto(
    val clientId: String,
    val packageName: String,
    val appName: String,
    val title: String?,
    val text: String?,
    val postedAt: Long,
)
