/*
 * One segment of a semaphore's waiter queue: its id, the segment before it and its starting
 * pointer count.
 */
package semaphore

class SemaphoreSegment(val id: Long, val prev: SemaphoreSegment?, val pointers: Int)
