/*
 * Serializable body pairing a status string with a nullable error message.
 */
package ir.dalnofen.telo.gateway.data.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class OutboxStatusRequest(
    val status: String,
    val error: String?,
)
