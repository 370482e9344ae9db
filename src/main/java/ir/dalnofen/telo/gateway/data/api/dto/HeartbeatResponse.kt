/*
 * Heartbeat reply; absent fields decode as ok true and null serverTime.
 */
package ir.dalnofen.telo.gateway.data.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class HeartbeatResponse(
    val ok: Boolean = true,
    val serverTime: String? = null,
)
