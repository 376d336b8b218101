package semaphore.internal

/**
 * Every segment is created with 0 as its third argument; prev may be null.
 */
internal object SegmentFactory {
    // Builds a new segment from its id and the preceding segment.
    val SEGMENT_CREATOR: (Long, SemaphoreSegment?) -> SemaphoreSegment = { id, prev -> SemaphoreSegment(id, prev, 0) }
}
