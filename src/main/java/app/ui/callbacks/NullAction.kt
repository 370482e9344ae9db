/*
 * Fixed-arity callback that always yields null; the shared None instance has arity zero.
 */
package app.ui.callbacks

import kotlin.jvm.internal.Lambda

/**
 * Callback that does nothing and returns null.
 */
class NullAction(arity: Int) : Lambda<Any?>(arity), () -> Any? {
    override fun invoke(): Any? = null

    companion object {
        @JvmField
        val None = NullAction(0)
    }
}
