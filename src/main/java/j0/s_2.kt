/*
 * Runs one of two actions on e: d = 0 calls e.B0(), and any other d calls A(e) only when e.d.p is
 * true.
 */
package j0

import kotlin.jvm.internal.Lambda

/** Two no-argument actions on [e]; [d] picks which. */
class s_2(val e: r_2, val d: Int) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        when (d) {
            0 -> e.B0()
            else -> {
                if (e.d.p) A(e)
            }
        }
    }
}
