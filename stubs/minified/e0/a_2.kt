/*
 * e0.a_2.d(composer, modifier): Composer.materialize(modifier) (JvmName materializeModifier).
 */
package e0

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

object a_2 {
    @JvmStatic
    fun d(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
}
