/*
 * S.M0_2: the R8-merged PathBuilder (the Int is R8's class id), handing each letter on to
 * androidx.compose.ui.graphics.vector.PathBuilder.
 */
package S

import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode

/**
 * The mergedId argument is ignored here: every instance behaves as one PathBuilder, whatever id it
 * is built with.
 */
@Suppress("UNUSED_PARAMETER")
class M0_2(mergedId: Int) {
    private val path = PathBuilder()

    /** nodes */
    val d: List<PathNode> get() = path.nodes

    fun j(x: Float, y: Float) { path.moveTo(x, y) }
    fun h(x: Float, y: Float) { path.lineTo(x, y) }
    fun e(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) {
        path.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3)
    }
    fun i(dx: Float, dy: Float) { path.lineToRelative(dx, dy) }
    fun d(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) {
        path.curveTo(x1, y1, x2, y2, x3, y3)
    }
    fun o(dy: Float) { path.verticalLineToRelative(dy) }
    fun c() { path.close() }
}
