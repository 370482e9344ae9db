/*
 * Pairs an id with a subscriptionId; both must be present when decoded.
 */
package ir.dalnofen.telo.gateway.data.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class LineMapping(
    val id: Int,
    val subscriptionId: Int,
)
