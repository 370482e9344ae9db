/*
 * Dispatches a one-argument call by d. With d = 0 it calls b(false) on the argument cast to i_2.
 * With 1 or 2 it reads a from a b_2 and returns n.b. With 3 or higher it passes an r_2 to B. A
 * wrong argument type throws ClassCastException.
 */
package j0

import kotlin.jvm.internal.Lambda

/** Shared single-argument lambdas; [d] picks the body. */
class h_2(arity: Int, val d: Int) : Lambda<Any?>(arity), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (d) {
            0 -> {
                (p1 as i_2).b(false)
                return Unit
            }
            1 -> {
                (p1 as b_2).a
                return n.b
            }
            2 -> {
                (p1 as b_2).a
                return n.b
            }
            3 -> return B(p1 as r_2)
            else -> return B(p1 as r_2)
        }
    }

    companion object {
        val e = h_2(1, 0)

        val f = h_2(1, 1)

        val g = h_2(1, 2)

        val h = h_2(1, 3)

        val i = h_2(1, 4)
    }
}
