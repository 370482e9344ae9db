/*
 * P.J_2.a: MaterialTheme(colorScheme, shapes, typography, content) called with an explicit
 * composer; the null shapes is a $default placeholder (default shapes are used).
 */
package P

import S.callComposable
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

object J_2 {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic
    fun a(colorScheme: ColorScheme, shapes: Shapes?, typography: Typography, content: Any, composer: Composer, changed: Int) =
        composer.callComposable {
            MaterialTheme(colorScheme = colorScheme, typography = typography, content = content as @Composable () -> Unit)
        }
}
