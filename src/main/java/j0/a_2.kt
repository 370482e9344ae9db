/*
 * Passes each value given to C on to q, skipping repeats of the last value; q must be set first.
 */
package j0

import e0.n

/** Invokes [q] each time the reported state differs from the last one. */
internal class a_2 : n(), c_2 {

    lateinit var q: (q_2) -> Unit

    var r: q_2? = null

    override fun C(r: q_2) {
        if (this.r != r) {
            this.r = r
            q.invoke(r)
        }
    }
}
