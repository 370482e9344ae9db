/*
 * L4.d_2: E(id, composer) = stringResource(id) with an explicit composer; H(result) = the
 * stdlib's throwOnFailure (internal) for the boxed Result that I3.i_2 hands to invokeSuspend.
 */
package L4

import S.callComposable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource

object d_2 {
    @JvmStatic
    fun E(id: Int, composer: Composer): String = composer.callComposable { stringResource(id) }

    @JvmStatic
    fun H(result: Any?) {
        if (result is Result<*>) result.getOrThrow()
    }
}
