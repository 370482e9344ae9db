/*
 * The main screen through MainActivity: pairing card or dashboard (both themes), a pairing link
 * through onNewIntent, a relay switch, the contact sync against MockWebServer (its permission and an
 * unreadable phone book), and unlink.
 */
package screens

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.core.content.edit
import ir.dalnofen.telo.gateway.TeloGatewayApp
import ir.dalnofen.telo.gateway.ui.MainActivity
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testutil.click
import testutil.idle
import testutil.nodes
import testutil.texts

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    /**
     * Every activity the tests start shares this application; graph is read through it on each
     * use.
     */
    private val app = RuntimeEnvironment.getApplication() as TeloGatewayApp
    private val graph get() = app.graph

    private fun start(intent: Intent = Intent(Intent.ACTION_MAIN)) =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()

    /**
     * Stores a pairing as raw preferences (device id 7, server URL, theme) plus the token. It then
     * reloads settings so that later reads see them.
     */
    private fun pair(server: String = "http://127.0.0.1:1/", light: Boolean = true) {
        graph.settings.prefs.edit { putInt("device_id", 7); putString("server_url", server); putBoolean("light_theme", light) }
        graph.tokens.setToken("tok")
        graph.settings.load()
    }

    @Test
    fun unpairedShowsPairingCardWithPairButtonForLink() {
        // A pair link given at launch leaves the screen unpaired but offers Pair alongside
        // Connect.
        val texts = start(Intent(Intent.ACTION_VIEW, Uri.parse("telo://pair?server=http://h&code=42"))).texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("This phone is not paired", "Connect", "Pair")))
    }

    /**
     * Polls every 20 ms for up to 10 s of real time, then asserts once more, so a timeout fails
     * the test.
     */
    private fun waitFor(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < until) Thread.sleep(20)
        assertTrue(done())
    }

    @Test
    fun linkArrivingWhileOpenPairs() {
        // One reply for the pair request: device 7, display name Ann, token t7.
        val server = MockWebServer().apply { enqueue(MockResponse().setBody("""{"deviceId":7,"userDisplayName":"Ann","token":"t7"}""")); start() }
        val screen = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).setup()
        // The link arrives through onNewIntent while the screen is already resumed; its code
        // 482913 must reach the server.
        screen.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("telo://pair?server=${server.url("/")}&code=482913")))
        screen.get().click("Pair")
        // Pairing finishes asynchronously, so the test polls for the new greeting.
        waitFor { screen.get().texts().contains("Paired as Ann") }
        assertTrue(server.takeRequest().body.readUtf8().contains("482913"))
        server.shutdown()
    }

    @Test
    fun pairedShowsDashboardInBothThemes() {
        // Each theme value is stored in turn, and both must show the same dashboard texts.
        for (light in listOf(true, false)) {
            pair(light = light)
            val texts = start().texts()
            // With no display name stored, the dashboard names the device by its id, 7.
            assertTrue(texts.toString(), texts.containsAll(listOf("Paired as 7", "SMS", "Sync contacts", "Unlink device")))
        }
    }

    @Test
    fun switchWritesItsSetting() {
        pair()
        val activity = start()
        // The first toggleable node is the SMS relay switch, which starts on; its click action is
        // invoked directly.
        activity.nodes().first { SemanticsProperties.ToggleableState in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        idle()
        // The click turns SMS relay off in the stored settings.
        assertEquals(false, graph.settings.read().smsRelayEnabled)
    }

    @Test
    fun syncSendsPhoneBookAndStoresTime() {
        // One reply for the sync upload, reporting one contact added.
        val server = MockWebServer().apply { enqueue(MockResponse().setBody("""{"added":1}""")); start() }
        pair(server.url("/").toString())
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        // Registers the Contacts provider below under the contacts authority, so the sync reads
        // its single row.
        Robolectric.setupContentProvider(Contacts::class.java, ContactsContract.AUTHORITY)
        start().click("Sync contacts")
        val body = server.takeRequest(10, TimeUnit.SECONDS)!!.body.readUtf8()
        // The upload is marked as a full sync and carries the name and the number in +98 form.
        assertTrue(body, body.contains("\"isFullSync\":true") && body.contains("+989121234567") && body.contains("Sara"))
        // The sync time is stored after the reply arrives, so the test waits for it.
        waitFor { graph.settings.read().lastSyncAt != null }
        server.shutdown()
    }

    @Test
    fun syncAsksForContactsAndFailsWithoutPhoneBook() {
        pair()
        val activity = start()
        activity.click("Sync contacts")
        // The first click only asks for READ_CONTACTS and sends nothing.
        val asked = shadowOf(activity).lastRequestedPermission?.requestedPermissions
        assertEquals(listOf(Manifest.permission.READ_CONTACTS), asked?.toList())
        // Gives any failure message time to appear before checking that none did.
        Thread.sleep(200)
        assertTrue(activity.texts().none { it.startsWith("Sync failed") })
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        activity.click("Sync contacts") // no contacts provider: no cursor, nothing is sent
        // The unreadable phone book shows as a failure message, and no sync time is stored.
        waitFor { activity.texts().contains("Sync failed: The phone book cannot be read") }
        assertNull(graph.settings.read().lastSyncAt)
    }

    @Test
    fun unlinkForgetsPairing() {
        pair()
        val activity = start()
        // The first click opens a confirmation, and its Unlink button clears the token and device
        // id and brings back the pairing card.
        activity.click("Unlink device")
        activity.click("Unlink")
        assertNull(graph.tokens.getToken())
        assertNull(graph.settings.read().deviceId)
        assertTrue(activity.texts().contains("This phone is not paired"))
    }

    /**
     * Answers every query with one six-value row in the requested projection; MatrixCursor.addRow
     * throws unless the sync asks for exactly six columns.
     */
    class Contacts : ContentProvider() {
        override fun onCreate() = true
        override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
            MatrixCursor(p).apply { addRow(arrayOf<Any?>(1L, "Sara", "0912 123 4567", 2, null, 1)) }
        /**
         * The sync only reads, so the write methods report nothing done.
         */
        override fun getType(u: Uri) = null
        override fun insert(u: Uri, v: ContentValues?) = null
        override fun delete(u: Uri, s: String?, a: Array<String>?) = 0
        override fun update(u: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }
}
