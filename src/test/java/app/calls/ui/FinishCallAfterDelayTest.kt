/*
 * FinishCallAfterDelay closes the in-call screen 1.2 s after it starts when there is no call or
 * the call has ended, and leaves it open while a live call is present.
 */
package app.calls.ui

import androidx.compose.runtime.mutableStateOf
import app.relay.CallDirection
import app.relay.CallSnapshot
import app.relay.CallState
import ir.dalnofen.telo.gateway.ui.calls.InCallActivity
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.advanceTimeBy
import kotlinx.coroutines.test.runCurrent
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FinishCallAfterDelayTest {
    /** Whether the activity is finishing just before and just after the 1.2 s wait. */
    private fun run(call: CallSnapshot?): List<Boolean> {
        val activity = Robolectric.buildActivity(InCallActivity::class.java).get()
        val seen = mutableListOf<Boolean>()
        runTest {
            launch {
                suspendCoroutineUninterceptedOrReturn<Any?> {
                    FinishCallAfterDelay(activity, mutableStateOf(call), null).invoke(this, it)
                }
            }
            advanceTimeBy(1199); runCurrent(); seen += activity.isFinishing
            advanceTimeBy(2); runCurrent(); seen += activity.isFinishing
        }
        return seen
    }

    private fun call(state: CallState) = CallSnapshot("c1", null, "0912", null, CallDirection.OUTGOING, state)

    @Test
    fun finishesAfterTheWaitWhenNoCallOrEnded() {
        assertEquals(listOf(false, true), run(null))
        assertEquals(listOf(false, true), run(call(CallState.ENDED)))
    }

    @Test
    fun staysOpenWhileACallIsLive() {
        assertEquals(listOf(false, false), run(call(CallState.ACTIVE)))
    }
}
