/*
 * H3.a_2.COROUTINE_SUSPENDED: CoroutineSingletons.COROUTINE_SUSPENDED (internal enum), read
 * through kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED.
 */
package H3

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED as SUSPENDED

object a_2 {
    @JvmField
    val COROUTINE_SUSPENDED: Any = SUSPENDED
}
