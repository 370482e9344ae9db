/*
 * B.O_2.a: rowMeasurePolicy(arrangement, alignment) (Kotlin-internal, through
 * bridge.ComposeInternals).
 */
package B

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import bridge.ComposeInternals

object O_2 {
    @JvmStatic
    fun a(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        ComposeInternals.rowMeasurePolicy(arrangement, alignment, composer, changed)
}
