/*
 * Creates SemaphoreSegment instances from an id and the previous segment, passing 0 third.
 */
package semaphore

/** Factory to create segments when needed. */
object SemaphoreSegmentFactory {
    val CREATE_SEGMENT: (id: Long, prev: SemaphoreSegment?) -> SemaphoreSegment =
        { id, prev -> SemaphoreSegment(id, prev, 0) }
}
