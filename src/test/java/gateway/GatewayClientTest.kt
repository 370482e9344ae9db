/*
 * Drives GatewayClient.postOutboxStatus against a MockWebServer. The post helper stores the server
 * URL, sets or clears the token and turns any ApiException into "code message" text. One test
 * checks the path, the Bearer header and the JSON body. The other shows that a missing token fails
 * with 401 before any request is made. It also shows that a JSON error field or a bare HTTP code
 * fills the message.
 */
package gateway

import androidx.core.content.edit
import app.secure.*
import ir.dalnofen.telo.gateway.data.api.dto.OutboxStatusRequest
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.*
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment.getApplication

@RunWith(RobolectricTestRunner::class)
class GatewayClientTest {
    @get:Rule val server = MockWebServer()

    private fun post(token: String?): Any = runBlocking {
        val settings = Settings(getApplication())
        // server.url("/") already ends in a slash, so the stored value has outer spaces and a
        // double slash; the path check shows the client strips both.
        settings.prefs.edit { putString("server_url", " ${server.url("/")}/ ") }
        TokenStore(getApplication()).setToken(token)
        try {
            GatewayClient(OkHttpClient(), settings, TokenStore(getApplication())).postOutboxStatus(7, OutboxStatusRequest("sent", null))
        } catch (e: ApiException) {
            "${e.statusCode} ${e.message}"
        }
    }

    @Test fun postsWithToken() {
        server.enqueue(MockResponse().setBody("{}"))
        post("tok")
        val request = server.takeRequest()
        assertEquals("/api/v1/gateway/outbox/7/status", request.path)
        assertEquals("Bearer tok", request.getHeader("Authorization"))
        assertEquals("""{"status":"sent","error":null}""", request.body.readUtf8())
    }

    @Test fun errors() {
        assertEquals("401 device is not paired", post(null))
        assertEquals(0, server.requestCount)
        server.enqueue(MockResponse().setResponseCode(409).setBody("""{"error":"already sent"}"""))
        server.enqueue(MockResponse().setResponseCode(503).setBody("busy"))
        assertEquals("409 already sent", post("tok"))
        assertEquals("503 HTTP 503", post("tok"))
    }
}
