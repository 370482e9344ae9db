/*
 * Checks FocusComparator ordering. Targets built with true sort before false ones, and two false
 * targets compare equal. Among true targets, the one whose modifier sits under index 1 of the
 * shared root comes before the one under index 2.
 */
package focus

import node.FocusModifier
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FocusComparatorTest {
    @Test fun orders() {
        val root = FocusModifier()
        val child = FocusModifier(root, 2)
        val invalid = FocusTargetNode(false)
        val valid = FocusTargetNode(true, child)
        val before = FocusTargetNode(true, FocusModifier(FocusModifier(root, 1)))
        assertEquals(listOf(before, valid, invalid), listOf(invalid, valid, before).sortedWith(FocusComparator))
        assertEquals(0, FocusComparator.compare(invalid, FocusTargetNode(false)))
        // A target placed on the root of the other target's chain cannot be ordered against it,
        // and the comparator throws.
        assertThrows(IllegalStateException::class.java) { FocusComparator.compare(valid, FocusTargetNode(true, root)) }
    }
}
