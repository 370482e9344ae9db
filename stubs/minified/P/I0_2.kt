/*
 * P.I0_2.a: LocalTypography (Kotlin-internal, reached through bridge.ComposeInternals).
 */
package P

import androidx.compose.material3.Typography
import androidx.compose.runtime.ProvidableCompositionLocal
import bridge.ComposeInternals

object I0_2 {
    @JvmField
    val a: ProvidableCompositionLocal<Typography> = ComposeInternals.localTypography()
}
