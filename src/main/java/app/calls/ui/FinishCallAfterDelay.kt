/*
 * Closes InCallActivity after a short wait, and is started by the in-call branch of
 * CallScreenContent. invoke builds a fresh instance through create and runs invokeSuspend.
 * invokeSuspend uses label to tell a first start from a resume after the 1200 ms wait.
 */
package app.calls.ui

import C3.A_2
import C3.*
import S.X_2
import a4.y_2
import app.relay.CallSnapshot
import ir.dalnofen.telo.gateway.ui.calls.InCallActivity

/**
 * Finishes the call activity after 1.2 s, unless a call is present that has not ended yet.
 */
class FinishCallAfterDelay(
    @JvmField val activity: InCallActivity,
    @JvmField val callState: X_2<*>,
    completion: G3.d_2<Any?>?,
) : I3.i_2(2, completion), P3.e_2<Any?, Any?, Any?> {
    /**
     * label is 0 before the first run and 1 after resuming from the wait; any other value makes
     * invokeSuspend throw.
     */
    @JvmField
    var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: G3.d_2<*>): G3.d_2<A_2> {
        return FinishCallAfterDelay(activity, callState, completion as G3.d_2<Any?>)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // A fresh instance per launch keeps label at 0, so a finished run is never resumed again.
        return (create(p1 as y_2, p2 as G3.d_2<*>) as FinishCallAfterDelay).invokeSuspend(A_2.a)
    }

    public override fun invokeSuspend(result: Any?): Any? {
        val suspended = H3.a_2.COROUTINE_SUSPENDED
        when (this.label) {
            0 -> {
                L4.d_2.H(result)
                // A present call that has not ended stops the run without finishing the activity.
                // A null snapshot or an ended call goes on to the wait.
                if ((callState.value as CallSnapshot?) != null &&
                    (callState.value as CallSnapshot?)?.state?.isEnded() != true
                ) {
                    return A_2.a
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
        return A_2.a
    }
}
