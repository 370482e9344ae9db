/*
 * Serializable reply to enrolling or pairing a device: its id, the user's display name and the
 * bearer token for later calls; all three are required when decoding.
 */
package ir.dalnofen.telo.gateway.data.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class EnrollResponse(
    val deviceId: Int,
    val userDisplayName: String,
    val token: String,
)
