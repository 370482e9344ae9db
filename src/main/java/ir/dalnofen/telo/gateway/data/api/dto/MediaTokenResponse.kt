/*
 * Serializable reply with a media url, room, identity and token; all four fields are required when
 * decoding.
 */
package ir.dalnofen.telo.gateway.data.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class MediaTokenResponse(
    val url: String,
    val room: String,
    val identity: String,
    val token: String,
)
