/*
 * Immutable description of one SIM subscription; only subscription id and slot index are required.
 */
package app.relay

data class SimLine(
    val subscriptionId: Int,
    val slotIndex: Int,
    val phoneNumber: String?,
    val carrierName: String?,
    val displayName: String?,
    val iccId: String?,
    val lineId: Int?,
)
