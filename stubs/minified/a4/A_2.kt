/*
 * a4.A_2.h(millis, continuation): kotlinx.coroutines.delay(millis) called with an explicit
 * continuation; returns COROUTINE_SUSPENDED or Unit.
 */
package a4

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.delay

object A_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun h(millis: Long, continuation: Continuation<*>): Any? =
        suspend { delay(millis) }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}
