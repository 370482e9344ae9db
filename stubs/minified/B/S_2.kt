/*
 * B.S_2.b(): RowScopeInstance.weight(Modifier, 1f, true), i.e. Modifier.weight(1f) in a Row
 * (RowScopeInstance is Kotlin-internal: through bridge.ComposeInternals).
 */
package B

import androidx.compose.ui.Modifier
import bridge.ComposeInternals

object S_2 {
    @JvmStatic
    fun b(): Modifier = ComposeInternals.rowWeight()
}
