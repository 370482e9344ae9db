/*
 * e0.l_2.a: the empty Modifier (Modifier.Companion).
 */
package e0

import androidx.compose.ui.Modifier

object l_2 {
    @JvmField
    val a: Modifier = Modifier
}
