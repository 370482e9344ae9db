/*
 * a.a_2.x(): a material icon getter (receiver dropped by R8), the call row's leading icon:
 * Icons.Rounded.Call.
 */
package a

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Call
import androidx.compose.ui.graphics.vector.ImageVector

object a_2 {
    @JvmStatic
    fun x(): ImageVector = Icons.Rounded.Call
}
