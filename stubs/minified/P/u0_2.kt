/*
 * P.u0_2.b: the clickable material3 Surface(onClick, modifier, shape, color, content) with an
 * explicit composer; enabled, contentColor, elevation, border and interaction source are $default
 * placeholders.
 */
package P

import S.callComposable
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

object u0_2 {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic
    fun b(
        onClick: Function0<*>, modifier: Modifier, enabled: Boolean, shape: Shape, color: Color,
        contentColor: Long, tonalElevation: Float, border: BorderStroke?,
        interactionSource: MutableInteractionSource?, content: Any, composer: Composer, changed: Int, mask: Int,
    ) = composer.callComposable {
        Surface(onClick as () -> Unit, modifier, shape = shape, color = color, content = content as @Composable () -> Unit)
    }
}
