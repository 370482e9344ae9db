/*
 * Sends JSON POST requests over OkHttp and turns the replies into typed results. postOutboxStatus
 * loads settings, then hands its request and serializers to postJson. postJson encodes the body,
 * takes a request builder with the URL, the Accept header and an optional bearer token from
 * buildRequest, and runs the call on the IO dispatcher. A response that is not successful becomes
 * an ApiException, which carries the decoded error text when the body parses.
 */
package gateway

import app.secure.Settings
import app.secure.TokenStore
import ir.dalnofen.telo.gateway.data.api.dto.OkResponse
import ir.dalnofen.telo.gateway.data.api.dto.OutboxStatusRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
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

    private fun checkSettings() {
        settings.load()
    }

    suspend fun postOutboxStatus(outboxId: Int, request: OutboxStatusRequest): OkResponse {
        checkSettings()
        return postJson(
            baseUrl = "https://gateway.example",
            path = "/gateway/outbox/$outboxId/status",
            request = request,
            requestSerializer = OutboxStatusRequest.serializer(),
            responseSerializer = OkResponse.serializer(),
            authenticated = true,
        )
    }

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
