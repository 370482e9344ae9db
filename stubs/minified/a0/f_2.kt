/*
 * a0.f_2.b(key, block, composer): rememberComposableLambda(key, tracked = true, block) with an
 * explicit composer.
 */
package a0

import S.callComposable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda

object f_2 {
    @JvmStatic
    fun b(key: Int, block: Any, composer: Composer): ComposableLambda =
        composer.callComposable { rememberComposableLambda(key, true, block) }
}
