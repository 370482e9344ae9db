/*
 * B.g_2(space): Arrangement.SpacedAligned(space, true, null), i.e. Arrangement.spacedBy(space.dp);
 * the Int overload takes the call sites whose Float dp literal was printed as an Int.
 */
package B

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

fun g_2(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
fun g_2(space: Int): Arrangement.HorizontalOrVertical = g_2(space.toFloat())
