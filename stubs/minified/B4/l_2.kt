/*
 * B4.l_2.T(inputs, saver, init, composer, changed, mask): rememberSaveable(*inputs, init) with an
 * explicit composer; mask 6 defaults saver and key, so the null saver is a placeholder.
 */
package B4

import S.callComposable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable

object l_2 {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic
    fun T(inputs: Array<Any?>, saver: Saver<Any?, out Any>?, init: Function0<*>, composer: Composer, changed: Int, mask: Int): Any =
        composer.callComposable { rememberSaveable(*inputs, init = init as () -> Any) }
}
