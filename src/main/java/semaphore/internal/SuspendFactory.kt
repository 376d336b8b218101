/*
 * A three-argument function that ignores its first and third arguments and wraps the second in
 * ItemKeyProvider.
 */
package semaphore.internal

import app.address.ui.ItemKeyProvider

internal class SuspendFactory(
    private val semaphore: SemaphoreImpl
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(first: Any?, value: Any?, third: Any?): Any? = ItemKeyProvider(13, semaphore, value)
}
