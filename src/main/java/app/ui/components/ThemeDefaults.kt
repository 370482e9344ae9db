/*
 * Holds a light and a dark color scheme, and a container that applies one of them together with
 * AppTypography around given content. The caller chooses dark or light. The layout direction is
 * read from a string resource and handed down through a case 0 ContentLambda, so the content
 * receives both the scheme and the direction.
 */
package app.ui.components

import P.J_2
import P.u_2

import S.*

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.unit.LayoutDirection

import a0.f_2

import app.colorspace.r_2

object ThemeDefaults {
    /**
     * Built once when the object initializes. Each container color is derived from its base color
     * with r_2.b and factor 0.16, except the secondary container, which uses 0.18. background
     * fills several other slots.
     */
    @JvmField
    val lightColors: ColorScheme = run {
        val primary = AppColors.lightPrimary
        val onPrimary = AppColors.lightOnPrimary
        val primaryContainer = r_2.b(primary, 0.16f)
        val secondary = AppColors.lightSecondary
        val background = AppColors.lightBackground
        val secondaryContainer = r_2.b(secondary, 0.18f)
        val tertiary = AppColors.lightTertiary
        val tertiaryContainer = r_2.b(tertiary, 0.16f)
        val onSurface = AppColors.lightOnSurface
        val surface = AppColors.lightSurface
        val surfaceVariant = AppColors.lightSurfaceVariant
        val onSurfaceVariant = AppColors.lightOnSurfaceVariant
        val outline = AppColors.lightOutline
        val error = AppColors.lightError
        val errorContainer = r_2.b(error, 0.16f)
        ColorScheme(
            primary, onPrimary, primaryContainer, primary, R.a_2.b,
            secondary, background, secondaryContainer, secondary,
            tertiary, background, tertiaryContainer, tertiary,
            background, onSurface,
            surface, onSurface, surfaceVariant, onSurfaceVariant,
            primary, R.a_2.c, R.a_2.a,
            error, background, errorContainer, error,
            outline, outline, R.a_2.d, R.a_2.e, R.a_2.i,
            surface, surfaceVariant, R.a_2.f, R.a_2.g, R.a_2.h,
        )
    }

    /**
     * Unlike the light scheme, this goes through u_2.d, not the ColorScheme constructor. Every
     * container, including the error container, uses factor 0.12.
     */
    @JvmField
    val darkColors: ColorScheme = run {
        val primary = AppColors.darkPrimary
        val onPrimary = AppColors.darkOnPrimary
        val primaryContainer = r_2.b(primary, 0.12f)
        val secondary = AppColors.darkSecondary
        val secondaryContainer = r_2.b(secondary, 0.12f)
        val tertiary = AppColors.darkTertiary
        val tertiaryContainer = r_2.b(tertiary, 0.12f)
        val background = AppColors.darkBackground
        val onBackground = AppColors.darkOnBackground
        val surfaceVariant = AppColors.darkSurfaceVariant
        val onSurfaceVariant = AppColors.darkOnSurfaceVariant
        val onError = AppColors.darkOnError
        val error = AppColors.darkError
        u_2.d(
            primary, onPrimary, primaryContainer, primary,
            secondary, onPrimary, secondaryContainer, secondary,
            tertiary, onPrimary, tertiaryContainer, tertiary,
            background, onBackground,
            onPrimary, onBackground, surfaceVariant, onSurfaceVariant,
            error, onPrimary, r_2.b(error, 0.12f), error,
            onError, onError, onPrimary, surfaceVariant,
            808976400,
        )
    }

    @JvmStatic
    fun ThemedContainer(
        dark: Boolean,
        content: ComposableLambda,
        composer: Composer,
        changed: Int,
    ) {
        composer.startRestartGroup(-1553924907)
        // If changed has neither bit of 6 set, composer.changed(dark) decides: 4 if true,
        // else 2, merged with changed. Bits 0x30 come the same way from changedInstance(content)
        // with 32 or 16.
        val dirty = if ((changed and 6) == 0) {
            (if (composer.changed(dark)) 4 else 2) or changed
        } else {
            changed
        }
        val dirtyWithContent = if ((changed and 0x30) == 0) {
            dirty or (if (composer.changedInstance(content)) 32 else 16)
        } else {
            dirty
        }
        // Example with changed 0: changed true gives 4 and changedInstance false adds 16, so the
        // flags are 20. 20 and 0x13 is 16, so the body runs. Only a result of 18 together with
        // composer.skipping being true leads to composer.skipToGroupEnd() instead.
        if ((dirtyWithContent and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The layout direction comes from a string resource ("rtl" or anything else)
            val layoutDirection =
                if (L4.d_2.E(app.R.string.layout_direction, composer) == "rtl") {
                    LayoutDirection.Rtl
                } else {
                    LayoutDirection.Ltr
                }
            // The content is wrapped in a case 0 ContentLambda so that it receives the chosen
            // layoutDirection.
            J_2.a(
                if (dark) darkColors else lightColors,
                null,
                AppTypography.typography,
                f_2.b(-1601190271, ContentLambda(layoutDirection, 0, content), composer),
                composer,
                3456,
            )
        }
        // When composer.endRestartGroup() returns null, no restart object is stored. Otherwise
        // ThemedContainerRestart keeps the original changed value, not the recomputed flags.
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateScope(ThemedContainerRestart(dark, content, changed))
        }
    }
}
