/*
 * Wraps the cart invalid-count fetch as a suspending function over a coroutine scope and discards
 * its result.
 */
package app.feature.cart

import app.shop.CartApi
import kotlinx.coroutines.CoroutineScope

/**
 * Calls CartApi.fetchInvalidCount(), ignoring any failure.
 */
class SuspendActionLambda() : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        runCatching {
            CartApi.fetchInvalidCount()
        }
    }
}
