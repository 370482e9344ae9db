/*
 * Serializable DTMF command pairing a session id with its digit, held as text.
 */
package ir.dalnofen.telo.gateway.data.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class DtmfCommandDto(
    val sessionId: Int,
    val digit: String,
)
