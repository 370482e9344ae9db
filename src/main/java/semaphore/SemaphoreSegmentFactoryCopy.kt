/*
 * Builds a SemaphoreSegment from its id and predecessor, with the third argument always 0.
 */
package semaphore

/** Factory to create segments when needed. */
object SemaphoreSegmentFactoryCopy {
    val CREATE_SEGMENT: (id: Long, prev: SemaphoreSegment?) -> SemaphoreSegment =
        { id, prev -> SemaphoreSegment(id, prev, 0) }
}
