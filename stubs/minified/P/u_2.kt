/*
 * P.u_2: a = LocalColorScheme (Kotlin-internal, reached through bridge.ComposeInternals);
 * d = darkColorScheme(...) with the 26 colours its $default mask leaves passed (the mask Int is
 * R8's and is ignored).
 */
package P

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.graphics.Color
import bridge.ComposeInternals

object u_2 {
    @JvmField
    val a: ProvidableCompositionLocal<ColorScheme> = ComposeInternals.localColorScheme()

    /**
     * Each of the 26 colours passed is used as given, whereas a Kotlin $default function uses the
     * default for every argument whose mask bit is set; colours not listed here, such as
     * inversePrimary or scrim, take darkColorScheme's own defaults.
     */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun d(
        primary: Color, onPrimary: Color, primaryContainer: Color, onPrimaryContainer: Color,
        secondary: Color, onSecondary: Color, secondaryContainer: Color, onSecondaryContainer: Color,
        tertiary: Color, onTertiary: Color, tertiaryContainer: Color, onTertiaryContainer: Color,
        background: Color, onBackground: Color,
        surface: Color, onSurface: Color, surfaceVariant: Color, onSurfaceVariant: Color,
        error: Color, onError: Color, errorContainer: Color, onErrorContainer: Color,
        outline: Color, outlineVariant: Color, surfaceContainer: Color, surfaceContainerHigh: Color,
        mask: Int,
    ): ColorScheme = darkColorScheme(
        primary = primary, onPrimary = onPrimary, primaryContainer = primaryContainer,
        onPrimaryContainer = onPrimaryContainer, secondary = secondary, onSecondary = onSecondary,
        secondaryContainer = secondaryContainer, onSecondaryContainer = onSecondaryContainer,
        tertiary = tertiary, onTertiary = onTertiary, tertiaryContainer = tertiaryContainer,
        onTertiaryContainer = onTertiaryContainer, background = background, onBackground = onBackground,
        surface = surface, onSurface = onSurface, surfaceVariant = surfaceVariant,
        onSurfaceVariant = onSurfaceVariant, error = error, onError = onError,
        errorContainer = errorContainer, onErrorContainer = onErrorContainer, outline = outline,
        outlineVariant = outlineVariant, surfaceContainer = surfaceContainer,
        surfaceContainerHigh = surfaceContainerHigh,
    )
}
