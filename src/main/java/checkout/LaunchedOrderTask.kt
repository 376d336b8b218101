package checkout

import app.shop.AddressRepository

/**
 * Returns normally whether loading succeeds or fails; callers see no result.
 */
suspend fun launchedOrderTask() {
    // Failures while loading are ignored
    runCatching { AddressRepository.loadAddresses() }
}
