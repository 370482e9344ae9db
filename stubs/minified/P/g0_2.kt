/*
 * P.g0_2.a: the indeterminate material3 CircularProgressIndicator(modifier, strokeWidth) with an
 * explicit composer; the colours and cap are $default placeholders, and the stroke width (dp) may
 * come as an Int.
 */
package P

import S.callComposable
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object g0_2 {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun a(modifier: Modifier, color: Long, strokeWidth: Number, trackColor: Long, strokeCap: Int, composer: Composer, changed: Int, mask: Int) =
        composer.callComposable { CircularProgressIndicator(modifier, strokeWidth = strokeWidth.toFloat().dp) }
}
