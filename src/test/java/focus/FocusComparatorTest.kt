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
        val child = FocusModifier(root)
        val invalid = FocusTargetNode(false)
        val valid = FocusTargetNode(true, child)
        assertEquals(listOf(valid, invalid), listOf(invalid, valid).sortedWith(FocusComparator))
        assertEquals(0, FocusComparator.compare(invalid, FocusTargetNode(false)))
        assertThrows(IllegalStateException::class.java) { FocusComparator.compare(valid, FocusTargetNode(true, root)) }
    }
}
