/*
 * The app's palette and type scale read by ThemeDefaults: a blue primary and a red error that stay
 * clearly apart, dark text on light surfaces and light text on dark ones. In the dark scheme
 * darkOnPrimary also serves as the surface and darkOnError as the outline, so both are chosen for
 * those roles.
 */
package app.ui.components

import androidx.compose.material3.Typography
import androidx.compose.ui.graphics.Color

object AppColors {
    val lightPrimary = Color(0xFF00639B)
    val lightOnPrimary = Color(0xFFFFFFFF)
    val lightSecondary = Color(0xFF4F5F6E)
    val lightBackground = Color(0xFFF8F9FC)
    val lightTertiary = Color(0xFF6A5778)
    val lightOnSurface = Color(0xFF191C1F)
    val lightSurface = Color(0xFFFFFFFF)
    val lightSurfaceVariant = Color(0xFFDEE3EA)
    val lightOnSurfaceVariant = Color(0xFF41474E)
    val lightOutline = Color(0xFF72787F)
    val lightError = Color(0xFFBA1A1A)

    val darkPrimary = Color(0xFF93CCFF)
    val darkOnPrimary = Color(0xFF14202B)
    val darkSecondary = Color(0xFFB7C8DA)
    val darkTertiary = Color(0xFFD6BEE4)
    val darkBackground = Color(0xFF0F1418)
    val darkOnBackground = Color(0xFFE1E2E6)
    val darkSurfaceVariant = Color(0xFF2C3339)
    val darkOnSurfaceVariant = Color(0xFFC1C7CF)
    val darkOnError = Color(0xFF8B9199)
    val darkError = Color(0xFFFFB4AB)
}

object AppTypography {
    val typography = Typography()
}
