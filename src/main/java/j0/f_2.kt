/*
 * Provides two shared no-argument lambdas: e (d = 0) returns false, and f (any other d) returns
 * Unit.
 */
package j0

import kotlin.jvm.internal.Lambda

/** Shared no-argument lambdas; [d] picks the result. */
class f_2(arity: Int, val d: Int) : Lambda<Any>(arity), () -> Any {
    override fun invoke(): Any {
        return when (d) {
            0 -> false
            else -> Unit
        }
    }

    companion object {
        val e = f_2(0, 0)
        val f = f_2(0, 1)
    }
}
