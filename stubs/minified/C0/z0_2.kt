/*
 * C0.z0_2.l: LocalLayoutDirection; l.a(direction) = LocalLayoutDirection provides direction.
 */
package C0

import androidx.compose.runtime.ProvidedValue
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection

object z0_2 {
    object l {
        @JvmStatic
        fun a(direction: LayoutDirection): ProvidedValue<LayoutDirection> = LocalLayoutDirection provides direction
    }
}
