/*
 * Call tracking through the in-call service (tracking, report, pending request, in-call screen,
 * removal with its final report), and the call, server and looper helpers the bridge test shares.
 */
package ir.dalnofen.telo.gateway.telecom

import android.app.NotificationManager
import android.net.Uri
import android.os.Looper
import android.telecom.Call
import android.telecom.DisconnectCause
import app.calls.PendingCall
import ir.dalnofen.telo.gateway.TeloGatewayApp
import ir.dalnofen.telo.gateway.ui.calls.InCallActivity
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.CallDetailsBuilder
import org.robolectric.util.ReflectionHelpers

/** A platform call as Telecom hands it over: outgoing to [number], in [state]. */
internal fun newCall(number: String, state: Int = Call.STATE_DIALING): Call {
    // Call has no public constructor, so the five-argument one is found by reflection and opened
    // before use.
    val call = Call::class.java.declaredConstructors.first { it.parameterCount == 5 }
        .apply { isAccessible = true }.newInstance(null, "id", null, "test", 35) as Call
    // The shadow supplies the details an outgoing call carries; the tel: handle is where the
    // tracked peer number comes from.
    shadowOf(call).setDetails(
        CallDetailsBuilder.newBuilder().setCallDirection(Call.Details.DIRECTION_OUTGOING)
            .setHandle(Uri.parse("tel:$number")).build()
    )
    shadowOf(call).setState(state)
    return call
}

/** Points the app at [server] as a paired device. */
internal fun pairedWith(server: MockWebServer): TeloGatewayApp {
    val app = RuntimeEnvironment.getApplication() as TeloGatewayApp
    // commit writes synchronously, so the graph sees the URL as soon as this returns.
    app.graph.settings.prefs.edit().putString("server_url", server.url("/").toString()).commit()
    app.graph.tokens.setToken("tok")
    return app
}

/**
 * Runs the main looper up to 200 times with 20 ms sleeps between, so that work finishing on other
 * threads gets posted and run; after about 4 s it fails.
 */
internal fun awaitMain(done: () -> Boolean) {
    repeat(200) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(20)
    }
    fail("timed out")
}

@RunWith(RobolectricTestRunner::class)
class TeloInCallServiceTest {
    private val server = MockWebServer()

    @After fun tearDown() = server.shutdown()

    @Test
    fun outgoingCallIsTrackedReportedAndDropped() {
        // The test expects three requests in all, and each gets an empty JSON answer.
        repeat(3) { server.enqueue(MockResponse().setBody("{}")) }
        val registry = pairedWith(server).graph.callRegistry
        val service = Robolectric.setupService(TeloInCallService::class.java)
        // A pending request to the same number with subscription 2, made just now, is claimed by
        // the next matching call.
        registry.pendingCall = PendingCall("+989121234567", 2, System.currentTimeMillis())
        // Spaced local form that matches the pending +98 number only after normalization.
        val fresh = newCall("0912 123 4567")
        service.onCallAdded(fresh)

        val tracked = registry.calls.single()
        assertEquals("+989121234567", tracked.peerNumber)
        assertEquals(2, tracked.requestedSubscriptionId)
        assertNull(registry.pendingCall)
        // Adding a call opens the in-call screen and posts exactly one notification.
        assertEquals(InCallActivity::class.java.name, shadowOf(service).nextStartedActivity.component!!.className)
        val notifications = service.getSystemService(NotificationManager::class.java)
        assertEquals(1, shadowOf(notifications).allNotifications.size)
        // Runs queued main-thread work so the state report can go out.
        shadowOf(Looper.getMainLooper()).idle()
        val report = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("/api/v1/gateway/calls/state", report.path)
        val body = report.body.readUtf8()
        // The report carries the session id, the normalized number and the dialing state.
        assertTrue(body, listOf(tracked.sessionId, "\"+989121234567\"", "\"dialing\"").all { it in body })

        // Made 31 s ago, this request is too old to be claimed, so the new call gets no
        // subscription; the request is still cleared.
        registry.pendingCall = PendingCall("09121234567", 3, System.currentTimeMillis() - 31_000)
        service.onCallAdded(newCall("09121234567"))
        assertNull(registry.calls.last().requestedSubscriptionId)
        assertNull(registry.pendingCall)

        // Removing the first call unregisters its callback and drops it from the registry.
        service.onCallRemoved(fresh)
        assertTrue(ReflectionHelpers.getField<List<*>>(fresh, "mCallbackRecords").isEmpty())
        assertTrue(registry.calls.none { it.call == fresh })

        val ending = registry.calls.single().call
        // The second call gets a local disconnect cause and the disconnected state before removal,
        // so its final report says ended with reason local.
        shadowOf(ending).setDetails(CallDetailsBuilder.newBuilder(ending.details).setDisconnectCause(DisconnectCause(DisconnectCause.LOCAL)).build())
        shadowOf(ending).setState(Call.STATE_DISCONNECTED)
        service.onCallRemoved(ending)
        // After the third request arrives, the second is skipped and the third is read as the
        // ended report.
        awaitMain { server.requestCount == 3 }
        server.takeRequest()
        val ended = server.takeRequest().body.readUtf8()
        assertTrue(ended, "\"state\":\"ended\",\"reason\":\"local\"" in ended)
    }
}
