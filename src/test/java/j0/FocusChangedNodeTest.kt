/*
 * j0.a_2 (the focus-changed node) passes a focus state on only when it differs from the last one.
 */
package j0

import androidx.compose.ui.focus.FocusState
import org.junit.Assert.assertEquals
import org.junit.Test

class FocusChangedNodeTest {
    private class State(override val isFocused: Boolean) : FocusState {
        override val hasFocus get() = isFocused
        override val isCaptured get() = false
    }

    @Test
    fun reportsOnlyChanges() {
        val seen = mutableListOf<q_2>()
        val node = a_2().apply { q = { seen += it } }
        val focused = State(true)
        val unfocused = State(false)
        listOf(focused, focused, unfocused, unfocused, focused).forEach(node::C)
        assertEquals(listOf(focused, unfocused, focused), seen)
    }
}
