/*
 * B.j: Arrangement statics, a = Arrangement.Start, c = Arrangement.Top.
 */
package B

import androidx.compose.foundation.layout.Arrangement

object j {
    @JvmField val a: Arrangement.Horizontal = Arrangement.Start
    @JvmField val c: Arrangement.Vertical = Arrangement.Top
}
