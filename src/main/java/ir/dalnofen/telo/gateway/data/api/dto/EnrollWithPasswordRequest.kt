/*
 * Request body for enrolling a device by email and password; the nullable osVersion and appVersion
 * have no defaults, so callers must still pass them.
 */
package ir.dalnofen.telo.gateway.data.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class EnrollWithPasswordRequest(
    val email: String,
    val password: String,
    val kind: String,
    val name: String,
    val platform: String,
    val osVersion: String?,
    val appVersion: String?,
    val hardwareId: String,
)
