/*
 * V0.i_2(value): TextAlign(value) (internal constructor); the values run Left = 1 ... End = 6,
 * so 3 is TextAlign.Center.
 */
package V0

import androidx.compose.ui.text.style.TextAlign

fun i_2(value: Int): TextAlign = TextAlign.values()[value - 1]
