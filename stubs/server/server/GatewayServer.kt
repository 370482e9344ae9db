/*
 * A stand-in for the real gateway server (the one that commands the paired phones, which cannot be
 * had here). It serves exactly the endpoints gateway.GatewayClient calls, on 127.0.0.1, and keeps
 * real books in memory:
 * - POST /api/v1/gateway/enroll accepts only the email and password it was started with;
 * - POST /api/v1/gateway/pair accepts the one-time pairing code printed at start, once;
 * - both hand out a random bearer token and the next device id; every other endpoint refuses a
 *   request without a token it issued (401 with an error body);
 * - outbox statuses are recorded and printed; calls/state gives each clientCallId one increasing
 *   sessionId; a media token is issued only for a session it assigned (else 404); contacts/sync
 *   counts added/updated (and, on a full sync, removed) contacts by externalId per device.
 * There is no media server behind the media token's url. Every request is logged to stdout.
 *
 * Run: server.GatewayServerKt <port> <email> <password>
 */
package server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import gateway.DefaultConfig
import ir.dalnofen.telo.gateway.data.api.dto.CallStateRequest
import ir.dalnofen.telo.gateway.data.api.dto.CallStateResponse
import ir.dalnofen.telo.gateway.data.api.dto.ContactSyncRequest
import ir.dalnofen.telo.gateway.data.api.dto.ContactSyncResponse
import ir.dalnofen.telo.gateway.data.api.dto.ContactUploadDto
import ir.dalnofen.telo.gateway.data.api.dto.EnrollResponse
import ir.dalnofen.telo.gateway.data.api.dto.EnrollWithPasswordRequest
import ir.dalnofen.telo.gateway.data.api.dto.ErrorResponse
import ir.dalnofen.telo.gateway.data.api.dto.MediaTokenResponse
import ir.dalnofen.telo.gateway.data.api.dto.OkResponse
import ir.dalnofen.telo.gateway.data.api.dto.OutboxStatusRequest
import ir.dalnofen.telo.gateway.data.api.dto.PairRequest
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.SecureRandom
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

private class HttpError(val code: Int, message: String) : Exception(message)

class GatewayServer(private val port: Int, private val email: String, private val password: String) {
    // The app's JSON settings; replies also spell out fields left at their defaults.
    private val json = Json(DefaultConfig.json) { encodeDefaults = true }
    private val random = SecureRandom()
    private var pairingCode: String? = (100000 + random.nextInt(900000)).toString()
    private val tokens = mutableMapOf<String, Int>() // bearer token -> device id
    private var nextDeviceId = 1
    private val sessions = mutableMapOf<String, Int>() // clientCallId -> session id
    private var nextSessionId = 1
    private val outbox = mutableMapOf<Int, OutboxStatusRequest>()
    private val contacts = mutableMapOf<Int, MutableMap<String, ContactUploadDto>>() // per device

    fun start() {
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        // No executor: one thread answers the requests in turn, so the books need no locking.
        server.createContext("/api/v1/gateway/") { exchange -> handle(exchange) }
        server.start()
        println("gateway stand-in listening on http://127.0.0.1:$port for $email")
        println("pairing code: $pairingCode")
        println("pairing link: telo://pair?server=http://127.0.0.1:$port&code=$pairingCode")
    }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.removePrefix("/api/v1/gateway")
        val body = exchange.requestBody.readBytes().decodeToString()
        val (code, reply) = try {
            if (exchange.requestMethod != "POST") throw HttpError(405, "only POST is served")
            200 to route(path, body, exchange.requestHeaders.getFirst("Authorization"))
        } catch (e: HttpError) {
            e.code to json.encodeToString(ErrorResponse.serializer(), ErrorResponse(e.message))
        } catch (e: IllegalArgumentException) {
            // A body that does not decode into the endpoint's request type.
            400 to json.encodeToString(ErrorResponse.serializer(), ErrorResponse("bad request: ${e.message}"))
        }
        println("${exchange.requestMethod} ${exchange.requestURI.path} $body -> $code $reply")
        val bytes = reply.encodeToByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun route(path: String, body: String, authorization: String?): String {
        when (path) {
            "/enroll" -> {
                val request = decode(EnrollWithPasswordRequest.serializer(), body)
                if (request.email != email || request.password != password) {
                    throw HttpError(401, "wrong email or password")
                }
                println("enrolled ${request.name} (${request.platform} ${request.osVersion}, ${request.hardwareId})")
                return encode(EnrollResponse.serializer(), enroll())
            }
            "/pair" -> {
                val request = decode(PairRequest.serializer(), body)
                if (pairingCode == null || request.code != pairingCode) {
                    throw HttpError(401, "unknown or already used pairing code")
                }
                pairingCode = null
                return encode(EnrollResponse.serializer(), enroll())
            }
        }
        val deviceId = tokens[authorization?.removePrefix("Bearer ")]
            ?: throw HttpError(401, "missing or unknown bearer token")
        Regex("/outbox/(\\d+)/status").matchEntire(path)?.let { match ->
            val id = match.groupValues[1].toInt()
            val request = decode(OutboxStatusRequest.serializer(), body)
            outbox[id] = request
            println("outbox $id: ${request.status}${request.error?.let { " ($it)" } ?: ""}; all: $outbox")
            return encode(OkResponse.serializer(), OkResponse())
        }
        Regex("/calls/(\\d+)/media-token").matchEntire(path)?.let { match ->
            val sessionId = match.groupValues[1].toInt()
            if (sessionId !in sessions.values) throw HttpError(404, "no session $sessionId")
            val token = MediaTokenResponse(
                url = "ws://127.0.0.1:7880",
                room = "call-$sessionId",
                identity = "gateway-$deviceId",
                token = newToken(),
            )
            return encode(MediaTokenResponse.serializer(), token)
        }
        when (path) {
            "/calls/state" -> {
                val request = decode(CallStateRequest.serializer(), body)
                val sessionId = sessions.getOrPut(request.clientCallId) { nextSessionId++ }
                println("call ${request.clientCallId} (session $sessionId, device $deviceId): ${request.direction} ${request.number} ${request.state}")
                return encode(CallStateResponse.serializer(), CallStateResponse(sessionId))
            }
            "/contacts/sync" -> {
                val request = decode(ContactSyncRequest.serializer(), body)
                val book = contacts.getOrPut(deviceId) { mutableMapOf() }
                var added = 0
                var updated = 0
                for (contact in request.contacts) {
                    when (book.put(contact.externalId, contact)) {
                        null -> added++
                        contact -> {}
                        else -> updated++
                    }
                }
                val sent = request.contacts.map { it.externalId }.toSet()
                val removed = if (request.isFullSync) book.keys.filter { it !in sent } else emptyList()
                removed.forEach { book.remove(it) }
                println("contacts of device $deviceId: ${book.size} kept, +$added ~$updated -${removed.size}")
                return encode(ContactSyncResponse.serializer(), ContactSyncResponse(added, updated, removed.size))
            }
        }
        throw HttpError(404, "no endpoint $path")
    }

    private fun enroll(): EnrollResponse {
        val deviceId = nextDeviceId++
        val token = newToken()
        tokens[token] = deviceId
        return EnrollResponse(deviceId = deviceId, userDisplayName = email, token = token)
    }

    private fun newToken(): String = ByteArray(24).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }

    private fun <T> decode(serializer: KSerializer<T>, body: String): T = json.decodeFromString(serializer, body)

    private fun <T> encode(serializer: KSerializer<T>, value: T): String = json.encodeToString(serializer, value)
}

fun main(args: Array<String>) {
    if (args.size != 3) {
        System.err.println("usage: GatewayServerKt <port> <email> <password>")
        kotlin.system.exitProcess(2)
    }
    GatewayServer(args[0].toInt(), args[1], args[2]).start()
}
