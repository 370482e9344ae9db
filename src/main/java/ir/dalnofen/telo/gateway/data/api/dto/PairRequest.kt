/*
 * Serializable body for pairing a device with the one-time code from a pairing link.
 */
package ir.dalnofen.telo.gateway.data.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class PairRequest(
    val code: String,
)
