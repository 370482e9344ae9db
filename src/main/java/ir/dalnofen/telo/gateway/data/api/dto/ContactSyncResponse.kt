/*
 * Serializable sync result counts; any field missing from the input decodes as zero.
 */
package ir.dalnofen.telo.gateway.data.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class ContactSyncResponse(
    val added: Int = 0,
    val updated: Int = 0,
    val removed: Int = 0,
)
