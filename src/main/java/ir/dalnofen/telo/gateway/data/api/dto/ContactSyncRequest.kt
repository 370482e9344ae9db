/*
 * Serializable batch of contacts to upload, with a flag telling whether it is a full sync.
 */
package ir.dalnofen.telo.gateway.data.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class ContactSyncRequest(
    val isFullSync: Boolean,
    val contacts: List<ContactUploadDto>
)
