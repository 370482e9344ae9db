/*
 * Serializable call command: sessionId and number are required, while lineId and subscriptionId
 * default to null.
 */
package ir.dalnofen.telo.gateway.data.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class PlaceCallCommandDto(
    val sessionId: Int,
    val lineId: Int? = null,
    val subscriptionId: Int? = null,
    val number: String,
)
