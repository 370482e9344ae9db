/*
 * P.H_2.a: material3 Icon(imageVector, contentDescription, modifier, tint) with an explicit
 * composer; a null modifier is the $default placeholder.
 */
package P

import S.callComposable
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

object H_2 {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun a(image: ImageVector, description: String?, modifier: Modifier?, tint: Color, composer: Composer, changed: Int, mask: Int) =
        composer.callComposable { Icon(image, description, modifier ?: Modifier, tint) }
}
