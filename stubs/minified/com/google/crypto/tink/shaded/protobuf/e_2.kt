/*
 * com.google.crypto.tink.shaded.protobuf.e_2.p: not a library API but an R8 outline (placed in a
 * Tink class) of the inline Updater.set(Int, block) body: remember the value, then apply block
 * to the current node.
 */
package com.google.crypto.tink.shaded.protobuf

import androidx.compose.runtime.Composer

object e_2 {
    @JvmStatic
    fun p(remembered: Int, composer: Composer, value: Int, block: Function2<Any?, Int, Unit>) {
        composer.updateRememberedValue(remembered)
        composer.apply(value, block)
    }
}
