/*
 * Reports one subscription and its slot index; number, carrier, display name and iccId can be
 * null.
 */
package ir.dalnofen.telo.gateway.data.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class LineReport(
    val subscriptionId: Int,
    val slotIndex: Int,
    val phoneNumber: String?,
    val carrierName: String?,
    val displayName: String?,
    val iccId: String?,
)
