/*
 * Pairing through PairingViewModel against a MockWebServer: login success, a server error, a
 * network error, and pairing by a link read from a launch intent.
 */
package app.pairing

import android.content.Intent
import android.net.Uri
import android.os.Looper
import app.R
import ir.dalnofen.telo.gateway.TeloGatewayApp
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PairingViewModelTest {
  private val server = MockWebServer()
  private val app = RuntimeEnvironment.getApplication() as TeloGatewayApp
  private val enrolled = MockResponse().setBody("""{"deviceId":7,"userDisplayName":"Ann","token":"t7"}""")

  @After fun stop() = server.shutdown()

  private fun loginForm(url: String) = PairingViewModel(app, app.graph).apply {
    onServerUrlChange(url)
    onEmailChange(" ann@example.org ")
    onPasswordChange("secret")
  }

  private fun PairingViewModel.finish() {
    val end = System.currentTimeMillis() + 5000
    while (state.value.busy && System.currentTimeMillis() < end) {
      shadowOf(Looper.getMainLooper()).idle()
      Thread.sleep(5)
    }
  }

  private fun assertPaired() {
    val settings = app.graph.settings.current.value
    assertEquals(7, settings.deviceId)
    assertTrue(settings.hasDeviceId && settings.setupFinished)
    assertEquals(server.url("/").toString().trimEnd('/'), settings.serverUrl)
    assertEquals("t7", app.graph.tokens.getToken())
  }

  @Test fun loginSuccessStoresPairing() {
    server.enqueue(enrolled)
    val vm = loginForm(server.url("/").toString()).apply { login(); finish() }
    assertEquals("", vm.state.value.password)
    assertEquals(null, vm.state.value.error)
    val request = server.takeRequest()
    assertEquals("/api/v1/gateway/enroll", request.path)
    assertTrue(request.body.readUtf8().contains("\"email\":\"ann@example.org\""))
    assertPaired()
  }

  @Test fun serverErrorShowsItsText() {
    server.enqueue(MockResponse().setResponseCode(401).setBody("""{"error":"wrong password"}"""))
    val vm = loginForm(server.url("/").toString()).apply { login(); finish() }
    assertEquals(app.getString(R.string.pairing_error, "wrong password"), vm.state.value.error)
    assertEquals("secret", vm.state.value.password)
  }

  @Test fun networkErrorShowsNetworkText() {
    val url = server.url("/").toString()
    server.shutdown()
    val vm = loginForm(url).apply { login(); finish() }
    assertEquals(app.getString(R.string.pairing_error_network), vm.state.value.error)
  }

  @Test fun pairingByLinkPostsItsCodeToItsServer() {
    server.enqueue(enrolled)
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("telo://pair?server=${server.url("/")}&code=482913"))
    val vm = PairingViewModel(app, app.graph).apply { pair(pairingLinkOf(intent)!!); finish() }
    assertEquals(null, vm.state.value.error)
    val request = server.takeRequest()
    assertEquals("/api/v1/gateway/pair", request.path)
    assertEquals("""{"code":"482913"}""", request.body.readUtf8())
    assertPaired()
  }
}
