/*
 * Loads addresses and ignores errors; cancellation is rethrown because runCatching would otherwise
 * swallow it.
 */
package checkout

import app.shop.AddressRepository
import kotlin.coroutines.cancellation.CancellationException

suspend fun launchedOrderTask() {
    // Failures while loading are ignored
    runCatching { AddressRepository.loadAddresses() }
        .onFailure { if (it is CancellationException) throw it }
}
