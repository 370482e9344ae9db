/*
 * Serializable record for one uploaded contact; label is nullable, the other fields required.
 */
package ir.dalnofen.telo.gateway.data.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class ContactUploadDto(
    val externalId: String,
    val name: String,
    val phoneNumber: String,
    val label: String?,
    val isFavorite: Boolean,
)
