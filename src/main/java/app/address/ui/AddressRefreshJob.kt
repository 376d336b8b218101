/*
 * Asks the address repository to load addresses and ignores every failure.
 */
package app.address.ui

import app.shop.AddressRepository

suspend fun AddressRefreshJob() {
    try {
        AddressRepository.loadAddresses()
    } catch (_: Throwable) {
        // 静默忽略加载失败
    }
}
