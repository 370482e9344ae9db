/*
 * Serializable reply to a call-state report; sessionId falls back to null when the field is
 * absent.
 */
package ir.dalnofen.telo.gateway.data.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class CallStateResponse(
    val sessionId: Int? = null
)
