/*
 * Sends JSON POST requests over OkHttp and turns the replies into typed results. postOutboxStatus
 * loads settings, then hands its request and serializers to postJson. postJson encodes the body,
 * takes a request builder with the URL, the Accept header and an optional bearer token from
 * buildRequest, and runs the call on the IO dispatcher. A response that is not successful becomes
 * an ApiException, which carries the decoded error text when the body parses.
 * postCallState, fetchMediaToken and syncContacts do the same; all of them post to the stored
 * server URL. login and pair enroll the device at the given server and store the token, device
 * id, display name and server URL.
 */
package gateway

import android.os.Build
import androidx.core.content.edit
import app.relay.EnrollResult
import app.relay.MediaToken
import app.secure.Settings
import app.secure.TokenStore
import ir.dalnofen.telo.gateway.data.api.dto.CallStateRequest
import ir.dalnofen.telo.gateway.data.api.dto.CallStateResponse
import ir.dalnofen.telo.gateway.data.api.dto.ContactSyncRequest
import ir.dalnofen.telo.gateway.data.api.dto.ContactSyncResponse
import ir.dalnofen.telo.gateway.data.api.dto.EnrollResponse
import ir.dalnofen.telo.gateway.data.api.dto.EnrollWithPasswordRequest
import ir.dalnofen.telo.gateway.data.api.dto.MediaTokenResponse
import ir.dalnofen.telo.gateway.data.api.dto.OkResponse
import ir.dalnofen.telo.gateway.data.api.dto.OutboxStatusRequest
import ir.dalnofen.telo.gateway.data.api.dto.PairRequest
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import util.normalizeBaseUrl

class GatewayClient(
    private val http: OkHttpClient,
    private val settings: Settings,
    private val tokens: TokenStore,
) {
    private val json = DefaultConfig.json
    private val jsonMediaType = "application/json; charset=utf-8".toMediaType()

    private fun checkSettings() = settings.load()

    suspend fun postOutboxStatus(outboxId: Int, request: OutboxStatusRequest): OkResponse {
        return postJson(
            baseUrl = checkSettings().serverUrl,
            path = "/gateway/outbox/$outboxId/status",
            request = request,
            requestSerializer = OutboxStatusRequest.serializer(),
            responseSerializer = OkResponse.serializer(),
            authenticated = true,
        )
    }

    suspend fun login(baseUrl: String, email: String, password: String): EnrollResult {
        val request = EnrollWithPasswordRequest(
            email = email,
            password = password,
            kind = "gateway",
            name = Build.MODEL,
            platform = "android",
            osVersion = Build.VERSION.RELEASE,
            appVersion = null,
            hardwareId = hardwareId(),
        )
        val response = postJson(
            baseUrl = baseUrl,
            path = "/gateway/enroll",
            request = request,
            requestSerializer = EnrollWithPasswordRequest.serializer(),
            responseSerializer = EnrollResponse.serializer(),
            authenticated = false,
        )
        return storeEnrollment(baseUrl, response)
    }

    suspend fun pair(baseUrl: String, code: String): EnrollResult {
        val response = postJson(
            baseUrl = baseUrl,
            path = "/gateway/pair",
            request = PairRequest(code),
            requestSerializer = PairRequest.serializer(),
            responseSerializer = EnrollResponse.serializer(),
            authenticated = false,
        )
        return storeEnrollment(baseUrl, response)
    }

    suspend fun postCallState(request: CallStateRequest): CallStateResponse = postJson(
        baseUrl = checkSettings().serverUrl,
        path = "/gateway/calls/state",
        request = request,
        requestSerializer = CallStateRequest.serializer(),
        responseSerializer = CallStateResponse.serializer(),
        authenticated = true,
    )

    suspend fun fetchMediaToken(sessionId: Int): MediaToken {
        // The request has no fields: Unit encodes as an empty JSON object.
        val response = postJson(
            baseUrl = checkSettings().serverUrl,
            path = "/gateway/calls/$sessionId/media-token",
            request = Unit,
            requestSerializer = Unit.serializer(),
            responseSerializer = MediaTokenResponse.serializer(),
            authenticated = true,
        )
        return MediaToken(response.url, response.room, response.identity, response.token)
    }

    suspend fun syncContacts(request: ContactSyncRequest): ContactSyncResponse = postJson(
        baseUrl = checkSettings().serverUrl,
        path = "/gateway/contacts/sync",
        request = request,
        requestSerializer = ContactSyncRequest.serializer(),
        responseSerializer = ContactSyncResponse.serializer(),
        authenticated = true,
    )

    /** Stores what an enroll reply hands out; from then on the app counts as paired with [baseUrl]. */
    private fun storeEnrollment(baseUrl: String, response: EnrollResponse): EnrollResult {
        tokens.setToken(response.token)
        settings.prefs.edit {
            putString("server_url", baseUrl.normalizeBaseUrl())
            putInt("device_id", response.deviceId)
            putString("user_display_name", response.userDisplayName)
            putBoolean("setup_finished", true)
        }
        settings.load()
        return EnrollResult(response.deviceId, response.userDisplayName)
    }

    /** A random id made once per install, sent as the enrolling device's hardware id. */
    private fun hardwareId(): String =
        settings.prefs.getString("hardware_id", null)
            ?: UUID.randomUUID().toString().also { id -> settings.prefs.edit { putString("hardware_id", id) } }

    private suspend fun <Request : Any, Response : Any> postJson(
        baseUrl: String,
        path: String,
        request: Request,
        requestSerializer: KSerializer<Request>,
        responseSerializer: KSerializer<Response>,
        authenticated: Boolean,
    ): Response {
        val body = json.encodeToString(requestSerializer, request).toRequestBody(jsonMediaType)
        val httpRequest = buildRequest(baseUrl, path, authenticated).post(body).build()

        // execute() blocks, so the call runs on Dispatchers.IO rather than on the caller's
        // dispatcher.
        return withContext(Dispatchers.IO) {
            // use closes the response once the body has been read, both on success and when an
            // exception is thrown.
            http.newCall(httpRequest).execute().use { response ->
                val responseBody = response.body.string()
                if (!response.isSuccessful) {
                    // A body that is not a valid ApiErrorResponse yields null, so the message
                    // falls back to, for example, "HTTP 503".
                    val apiError = runCatching {
                        json.decodeFromString(ApiErrorResponse.serializer(), responseBody)
                    }.getOrNull()
                    throw ApiException(
                        statusCode = response.code,
                        message = apiError?.error ?: "HTTP ${response.code}",
                    )
                }
                // A success body that does not match the response serializer makes decoding throw,
                // and that exception reaches the caller.
                json.decodeFromString(responseSerializer, responseBody)
            }
        }
    }

    private fun buildRequest(
        baseUrl: String,
        path: String,
        authenticated: Boolean,
    ): Request.Builder {
        // For outboxId 7, the text appended after the normalized base URL and "/api/v1" is
        // "/gateway/outbox/7/status".
        val builder = Request.Builder()
            .url(baseUrl.normalizeBaseUrl() + "/api/v1" + path)
            .header("Accept", "application/json")

        if (authenticated) {
            // With no stored token, this throws ApiException 401 before any request is sent.
            val token = tokens.getToken()
                ?: throw ApiException(401, "device is not paired")
            builder.header("Authorization", "Bearer $token")
        }

        return builder
    }

}
