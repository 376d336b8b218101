package semaphore.internal

/**
 * Builds segments exactly as SegmentFactory does, also passing 0 as the third argument.
 */
internal object SegmentFactoryAlt {
    // Builds a new segment from its id and the preceding segment.
    val SEGMENT_CREATOR_ALT: (Long, SemaphoreSegment?) -> SemaphoreSegment = { id, prev -> SemaphoreSegment(id, prev, 0) }
}
