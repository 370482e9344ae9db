/*
 * S.l_2.a: Composer.Empty, the marker of a slot never filled.
 */
package S

import androidx.compose.runtime.Composer

object l_2 {
    @JvmField
    val a: Any = Composer.Empty
}
