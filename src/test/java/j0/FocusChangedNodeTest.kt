/*
 * j0.a_2 (the focus-changed node) passes a focus state on only when it differs from the last one;
 * the other small callbacks (f_2, h_2, k_2, s_2 and NullAction) give what their d picks.
 */
package j0

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.FocusTargetModifierNode
import app.ui.callbacks.NullAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class FocusChangedNodeTest {
    private class State(override val isFocused: Boolean) : FocusState {
        override val hasFocus get() = isFocused
        override val isCaptured get() = false
    }

    @Test
    fun reportsOnlyChanges() {
        val seen = mutableListOf<FocusState>()
        val node = a_2().apply { q = { seen += it } }
        val focused = State(true)
        val unfocused = State(false)
        listOf(focused, focused, unfocused, unfocused, focused).forEach(node::C)
        assertEquals(listOf(focused, unfocused, focused), seen)
    }

    @Test
    fun smallCallbacks() {
        assertEquals(false, f_2.e())
        assertEquals(Unit, f_2.f())
        assertSame(FocusRequester.Default, h_2.f(FocusDirection.Next))
        assertEquals(k_2(), k_2())
        assertEquals(h_2.e.hashCode(), k_2().hashCode())
        assertEquals(Unit, s_2(FocusTargetModifierNode(), 1)())
        assertNull(NullAction.None())
    }
}
