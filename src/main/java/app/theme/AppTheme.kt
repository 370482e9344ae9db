/*
 * The call screens' theme: ThemeDefaults.ThemedContainer under another name (themeMode true =
 * dark).
 */
package app.theme

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import app.ui.components.ThemeDefaults

fun AppTheme(themeMode: Boolean, content: ComposableLambda, composer: Composer, changed: Int) =
    ThemeDefaults.ThemedContainer(themeMode, content, composer, changed)
