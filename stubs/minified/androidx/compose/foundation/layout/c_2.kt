/*
 * androidx.compose.foundation.layout.c_2 (SizeKt, minified): a = Modifier.fillMaxSize();
 * g(modifier, size) = modifier.size(size.dp), also for a size printed as an Int.
 */
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object c_2 {
    @JvmField
    val a: Modifier = Modifier.fillMaxSize()

    @JvmStatic
    fun g(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    @JvmStatic
    fun g(modifier: Modifier, size: Int): Modifier = g(modifier, size.toFloat())
}
