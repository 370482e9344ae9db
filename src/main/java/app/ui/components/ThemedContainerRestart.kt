/*
 * Restart block that ThemeDefaults.ThemedContainer leaves in its recompose scope: it runs the
 * container again with the same arguments, the changed flags marked as forced.
 */
package app.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

class ThemedContainerRestart(
    private val dark: Boolean,
    private val content: ComposableLambda,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        ThemeDefaults.ThemedContainer(dark, content, composer, changed or 1)
    }
}
