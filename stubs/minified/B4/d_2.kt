/*
 * B4.d_2.j0(): a material icon getter (receiver dropped by R8), the call row's trailing icon:
 * Icons.AutoMirrored.Rounded.KeyboardArrowRight.
 */
package B4

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.KeyboardArrowRight
import androidx.compose.ui.graphics.vector.ImageVector

object d_2 {
    @JvmStatic
    fun j0(): ImageVector = Icons.AutoMirrored.Rounded.KeyboardArrowRight
}
