/*
 * app.colorspace.r_2: Color's statics. b = Color.Black; b(color, factor) = color.copy(alpha =
 * factor) (R8's specialised Color.copy$default), the container tint.
 */
package app.colorspace

import androidx.compose.ui.graphics.Color

object r_2 {
    val b: Color = Color.Black

    @JvmStatic
    fun b(color: Color, factor: Float): Color = color.copy(alpha = factor)
}
