/*
 * P.l0_2: material3 buttons with an explicit composer. e = IconButton(onClick, modifier, enabled,
 * content); g = Button(onClick, content), the filled button (its other arguments, the false
 * included, are $default placeholders).
 */
package P

import S.callComposable
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
object l0_2 {
    @JvmStatic
    fun e(
        onClick: Function0<*>, modifier: Modifier, enabled: Boolean, colors: IconButtonColors?,
        interactionSource: MutableInteractionSource?, content: Any, composer: Composer, changed: Int, mask: Int,
    ) = composer.callComposable {
        IconButton(onClick as () -> Unit, modifier, enabled, content = content as @Composable () -> Unit)
    }

    @JvmStatic
    fun g(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
        elevation: ButtonElevation?, border: BorderStroke?, padding: PaddingValues?,
        interactionSource: MutableInteractionSource?, content: Any, composer: Composer, changed: Int, mask: Int,
    ) = composer.callComposable {
        Button(onClick as () -> Unit, content = rowContent(content))
    }

    /**
     * A plain checkcast to Function3: a Kotlin cast to a function type checks the arity, and a
     * ComposableLambda (Function2 first) would fail it.
     */
    private fun <T> rowContent(content: Any): T = content as T
}
