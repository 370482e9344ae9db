/*
 * The app's start command, not a behaviour test (the normal test run leaves it out): launches a
 * screen in Robolectric from an intent as Android would, or hands the in-call service a call as
 * Telecom would, with the server URL set to a given address. It types into and clicks labelled
 * nodes, prints the texts the screen shows, and writes a PNG (drawn only under native graphics).
 * See README.md for the command and its -D options.
 */
package start

import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.telecom.Call
import ir.dalnofen.telo.gateway.TeloGatewayApp
import ir.dalnofen.telo.gateway.telecom.TeloInCallService
import ir.dalnofen.telo.gateway.ui.MainActivity
import ir.dalnofen.telo.gateway.ui.calls.DialerActivity
import ir.dalnofen.telo.gateway.ui.calls.InCallActivity
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.CallDetailsBuilder
import testutil.click
import testutil.texts
import testutil.type

@RunWith(RobolectricTestRunner::class)
class StartApp {
    /**
     * Reads a -D system property and treats an empty value as absent.
     */
    private fun opt(name: String) = System.getProperty(name)?.takeIf { it.isNotEmpty() }
    private val app get() = RuntimeEnvironment.getApplication() as TeloGatewayApp

    /** Lets the app's network calls finish while the main looper runs and its clock moves on. */
    private fun settle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(100) }

    @Test
    fun start() {
        val graph = app.graph
        // grant takes comma-separated permission names without the android.permission. prefix.
        opt("grant")?.split(",")?.forEach { shadowOf(app).grantPermissions("android.permission.$it") }
        // server replaces the stored URL, and load makes the settings use it before any screen
        // starts.
        opt("server")?.let {
            graph.settings.prefs.edit().putString("server_url", it).commit()
            graph.settings.load()
        }
        // login takes email:password. The limit of 2 keeps any colons inside the password, and a
        // value with no colon throws on destructuring.
        opt("login")?.let {
            val (email, password) = it.split(":", limit = 2)
            // Blocks until the login against the loaded server URL answers.
            val result = runBlocking { graph.api.login(graph.settings.load().serverUrl, email, password) }
            println("logged in: $result")
        }
        // start=call skips the screens and drives the in-call service instead.
        if (opt("start") == "call") return call()
        // Any other start value, or none, opens MainActivity.
        val screen = when (opt("start")) {
            "dialer" -> DialerActivity::class.java
            "incall" -> InCallActivity::class.java
            else -> MainActivity::class.java
        }
        // The action defaults to ACTION_MAIN, data becomes the intent's URI when given, and
        // setClass aims the intent at the chosen screen.
        val intent = Intent(opt("action") ?: Intent.ACTION_MAIN, opt("data")?.let(Uri::parse)).setClass(app, screen)
        val activity = Robolectric.buildActivity(screen, intent).setup().get()
        settle()
        // steps is a semicolon-separated list of verb:arg. type:Label=text types into a field and
        // click:Label clicks; any other verb is only printed and settled.
        opt("steps")?.split(";")?.forEach { step ->
            val (verb, arg) = step.split(":", limit = 2) + ""
            println("> $step")
            when (verb) {
                "type" -> arg.split("=", limit = 2).let { (label, text) -> activity.type(label, text) }
                "click" -> activity.click(arg)
            }
            settle()
        }
        show(activity)
    }

    /** Hands the in-call service one call, then its state changes and its removal. */
    private fun call() {
        val graph = app.graph
        val service = Robolectric.setupService(TeloInCallService::class.java)
        // Same reflective construction through the five-argument Call constructor as in the
        // service test.
        val call = Call::class.java.declaredConstructors.first { it.parameterCount == 5 }
            .apply { isAccessible = true }.newInstance(null, "call-1", null, "start", 35) as Call
        // direction=incoming gives a ringing incoming call; anything else gives an outgoing call
        // in dialing state.
        val incoming = opt("direction") == "incoming"
        shadowOf(call).setDetails(
            CallDetailsBuilder.newBuilder()
                .setCallDirection(if (incoming) Call.Details.DIRECTION_INCOMING else Call.Details.DIRECTION_OUTGOING)
                .setHandle(Uri.parse("tel:" + (opt("number") ?: "09121234567"))).build()
        )
        shadowOf(call).setState(if (incoming) Call.STATE_RINGING else Call.STATE_DIALING)
        service.onCallAdded(call)
        settle()
        report(service)
        // If the service started an activity, its intent builds InCallActivity, and that screen is
        // printed too.
        shadowOf(service).nextStartedActivity?.let { started ->
            println("service opened ${started.component?.className}")
            show(Robolectric.buildActivity(InCallActivity::class.java, started).setup().get())
        }
        // states is a comma list of Call.STATE_ suffixes, ACTIVE then DISCONNECTED by default;
        // each is read by reflection, so an unknown name throws NoSuchFieldException.
        for (state in (opt("states") ?: "ACTIVE,DISCONNECTED").split(",")) {
            println("> state $state")
            // The state is set, and the change is also fired so that callbacks registered on the
            // call see it.
            shadowOf(call).setState(Call::class.java.getField("STATE_$state").getInt(null))
            shadowOf(call).triggerStateChanged(Call::class.java.getField("STATE_$state").getInt(null))
            // Each settle runs 20 rounds of 100 ms, so three give about 6 s of real and looper
            // time.
            repeat(3) { settle() }
            report(service)
        }
        println("> removed")
        service.onCallRemoved(call)
        settle()
        report(service)
    }

    /**
     * Prints the tracked calls, the current call state, the media bridge state and the titles of
     * all posted notifications.
     */
    private fun report(service: TeloInCallService) {
        val graph = app.graph
        println("tracked calls: ${graph.callRegistry.calls.map { "${it.peerNumber} ${it.endState} session=${it.serverSessionId}" }}")
        println("active call: ${graph.callRegistry.stateHolder.stateChannel.value}")
        println("media bridge: ${graph.mediaBridge.state.value}")
        val notifications = shadowOf(service.getSystemService(NotificationManager::class.java)).allNotifications
        println("notifications: ${notifications.map { it.extras.getCharSequence("android.title") }}")
    }

    private fun show(activity: Activity) {
        println("screen ${activity.javaClass.simpleName}${if (activity.isFinishing) " (finishing)" else ""}:")
        activity.texts().forEach { println("  $it") }
        opt("png")?.let { path ->
            val view = activity.window.decorView
            // A window not yet laid out has zero size, which createBitmap rejects, so each side is
            // at least 1 pixel.
            val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            // PNG is lossless, so the quality value has no effect.
            File(path).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("wrote $path")
        }
    }
}
