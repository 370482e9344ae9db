/*
 * Every k_2 reports h_2.e as its delegate, so any two k_2 instances compare equal and share
 * h_2.e's hash code.
 */
package j0

import kotlin.jvm.internal.FunctionAdapter

/** Adapter whose equality follows the wrapped [h_2.e]. */
internal class k_2 : FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = h_2.e

    override fun equals(other: Any?): Boolean {
        return other is k_2 && other is FunctionAdapter &&
            h_2.e == other.getFunctionDelegate()
    }

    override fun hashCode() = h_2.e.hashCode()
}
