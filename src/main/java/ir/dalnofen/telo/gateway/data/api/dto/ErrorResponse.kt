/*
 * Error body whose error field defaults to null, so decoding accepts its absence.
 */
package ir.dalnofen.telo.gateway.data.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class ErrorResponse(val error: String? = null)
