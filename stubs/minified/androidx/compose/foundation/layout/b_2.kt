/*
 * androidx.compose.foundation.layout.b_2 (PaddingKt, minified): e(modifier, padding) =
 * modifier.padding(padding.dp).
 */
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object b_2 {
    @JvmStatic
    fun e(modifier: Modifier, padding: Float): Modifier = modifier.padding(padding.dp)
}
