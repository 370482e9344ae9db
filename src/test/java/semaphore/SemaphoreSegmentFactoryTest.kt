/*
 * Checks that SemaphoreSegmentFactory and its copy both build a segment with the given id, linked
 * to the given previous segment, with a pointers count of zero.
 */
package semaphore

import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SemaphoreSegmentFactoryTest {
    @Test fun bothFactoriesLinkANewSegment() {
        val prev = SemaphoreSegment(1, null, 0)
        for (create in listOf(SemaphoreSegmentFactory.CREATE_SEGMENT, SemaphoreSegmentFactoryCopy.CREATE_SEGMENT)) {
            val segment = create(2, prev)
            assertEquals(2L, segment.id)
            assertSame(prev, segment.prev)
            assertEquals(0, segment.pointers)
        }
    }
}
