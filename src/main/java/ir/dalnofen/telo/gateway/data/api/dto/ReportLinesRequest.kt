/*
 * Serializable body carrying a list of LineReport entries; the lines field has no default.
 */
package ir.dalnofen.telo.gateway.data.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class ReportLinesRequest(
    val lines: List<LineReport>,
)
