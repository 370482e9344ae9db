/*
 * app.colorspace.M: SolidColor, by typealias.
 */
package app.colorspace

import androidx.compose.ui.graphics.SolidColor

typealias M = SolidColor
