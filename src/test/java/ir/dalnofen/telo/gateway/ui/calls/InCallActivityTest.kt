/*
 * The in-call screen: shows the current call and closes itself after the call ends.
 */
package ir.dalnofen.telo.gateway.ui.calls

import android.os.Looper
import app.relay.CallDirection
import app.relay.CallSnapshot
import app.relay.CallState
import ir.dalnofen.telo.gateway.TeloGatewayApp
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testutil.texts
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class InCallActivityTest {
    @Test
    fun showsTheCurrentCallAndFinishesAfterItEnds() {
        val calls = (RuntimeEnvironment.getApplication() as TeloGatewayApp).graph.callRegistry.stateHolder.stateChannel
        val call = CallSnapshot("c1", null, "09121234567", null, CallDirection.OUTGOING, CallState.ACTIVE)
        calls.value = call
        val activity = Robolectric.buildActivity(InCallActivity::class.java).setup().get()
        assertTrue(activity.texts().containsAll(listOf("09121234567", "Active", "End call")))
        calls.value = call.copy(state = CallState.ENDED)
        assertTrue("Ended" in activity.texts())
        assertFalse(activity.isFinishing)
        // The wait runs on the coroutines' own clock: let real time pass, then run the main looper.
        repeat(40) {
            if (!activity.isFinishing) {
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            }
        }
        assertTrue(activity.isFinishing)
    }
}
