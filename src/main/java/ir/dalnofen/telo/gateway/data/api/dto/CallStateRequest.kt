/*
 * Serializable body reporting one call's state; session ID, line ID and reason may be null, the
 * rest are required.
 */
package ir.dalnofen.telo.gateway.data.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class CallStateRequest(
    val sessionId: Int?,
    val clientCallId: String,
    val lineId: Int?,
    val number: String,
    val direction: String,
    val state: String,
    val reason: String?
)
