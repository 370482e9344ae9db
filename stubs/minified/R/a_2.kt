/*
 * R.a_2: the ColorLightTokens (internal) that an R8-inlined lightColorScheme() read, taken from
 * the public lightColorScheme() defaults: a = inverseOnSurface, b = inversePrimary,
 * c = inverseSurface, d = scrim, e = surfaceBright, f = surfaceContainerHighest,
 * g = surfaceContainerLow, h = surfaceContainerLowest, i = surfaceDim.
 */
package R

import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color

object a_2 {
    private val light = lightColorScheme()
    val a: Color = light.inverseOnSurface
    val b: Color = light.inversePrimary
    val c: Color = light.inverseSurface
    val d: Color = light.scrim
    val e: Color = light.surfaceBright
    val f: Color = light.surfaceContainerHighest
    val g: Color = light.surfaceContainerLow
    val h: Color = light.surfaceContainerLowest
    val i: Color = light.surfaceDim
}
