/*
 * q0.e_2: materialIcon(name, autoMirror), an ImageVector.Builder of 24 dp over a 24 x 24 viewport
 * (R8 dropped those constant arguments); a = materialPath's addPath(nodes, fill, ...) with its
 * defaults; b() = build().
 */
package q0

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

class e_2(name: String, autoMirror: Boolean) {
    private val builder = ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f, autoMirror = autoMirror)

    fun b(): ImageVector = builder.build()

    companion object {
        @JvmStatic
        fun a(icon: e_2, nodes: List<PathNode>, fill: Brush) {
            icon.builder.addPath(
                nodes, fill = fill, fillAlpha = 1f, stroke = null, strokeAlpha = 1f, strokeLineWidth = 1f,
                strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Bevel, strokeLineMiter = 1f,
            )
        }
    }
}
