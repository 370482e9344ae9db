/*
 * Closes InCallActivity after a short wait, and is started by the in-call branch of
 * CallScreenContent. invoke builds a fresh instance through create and runs invokeSuspend.
 * invokeSuspend uses label to tell a first start from a resume after the 1200 ms wait.
 */
package app.calls.ui

import androidx.compose.runtime.State
import app.relay.CallSnapshot
import ir.dalnofen.telo.gateway.ui.calls.InCallActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

/**
 * Finishes the call activity after 1.2 s, unless a call is present that has not ended yet.
 */
class FinishCallAfterDelay(
    @JvmField val activity: InCallActivity,
    @JvmField val callState: State<*>,
    completion: Continuation<Any?>?,
) : I3.i_2(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * label is 0 before the first run and 1 after resuming from the wait; any other value makes
     * invokeSuspend throw.
     */
    @JvmField
    var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return FinishCallAfterDelay(activity, callState, completion as Continuation<Any?>)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // A fresh instance per launch keeps label at 0, so a finished run is never resumed again.
        return (create(p1 as CoroutineScope, p2 as Continuation<*>) as FinishCallAfterDelay).invokeSuspend(Unit)
    }

    public override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (this.label) {
            0 -> {
                L4.d_2.H(result)
                // A present call that has not ended stops the run without finishing the activity.
                // A null snapshot or an ended call goes on to the wait.
                if ((callState.value as CallSnapshot?) != null &&
                    (callState.value as CallSnapshot?)?.state?.isEnded() != true
                ) {
                    return Unit
                }
                this.label = 1
                if (a4.A_2.h(1200L, this) === suspended) {
                    return suspended
                }
            }
            1 -> {
                L4.d_2.H(result)
            }
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
        // Reached when the wait does not suspend and also after resuming at label 1. callState is
        // not read again after the wait.
        activity.finish()
        return Unit
    }
}
