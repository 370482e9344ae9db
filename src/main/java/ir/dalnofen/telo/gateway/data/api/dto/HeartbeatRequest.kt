/*
 * Device status body with battery, charging, network and signal readings; batteryLevel and
 * signalLevel may be null, while isCharging and networkType are always required.
 */
package ir.dalnofen.telo.gateway.data.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class HeartbeatRequest(
    val batteryLevel: Int?,
    val isCharging: Boolean,
    val networkType: String,
    val signalLevel: Int?,
    // Optional; left out of the encoded form when null.
    val audioMode: String? = null,
)
