/*
 * B.s_2.a: columnMeasurePolicy(arrangement, alignment) (Kotlin-internal, through
 * bridge.ComposeInternals).
 */
package B

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import bridge.ComposeInternals

object s_2 {
    @JvmStatic
    fun a(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        ComposeInternals.columnMeasurePolicy(arrangement, alignment, composer, changed)
}
