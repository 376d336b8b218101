package semaphore.internal

/**
 * Kind selects the cancel path: 0 or any other value.
 */
internal class SemaphoreCancelHandler(
    private val semaphore: SemaphoreImpl,
    waiter: WaiterHandle,
    private val kind: Int
) : (Throwable) -> Unit {
    // Kind 0 only releases; any other kind also clears the holder reference first.
    override fun invoke(cause: Throwable) {
        when (kind) {
            0 -> {
                semaphore.e(null)
            }
            else -> {
                // h is set to null on this semaphore before e(null) runs; kind 0 skips this step.
                SemaphoreImpl.h.set(semaphore, null)
                semaphore.e(null)
            }
        }
    }
}
