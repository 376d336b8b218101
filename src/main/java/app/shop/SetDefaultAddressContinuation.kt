/*
 * Marks an address as default on the server and replaces the shared list with the reply. Errors
 * are silently ignored.
 */
package app.shop

import app.api.ApiClient

internal suspend fun setDefaultAddressContinuation(addressId: String) {
            runCatching {
                val response = ApiClient.postJson(
                    path = "/addresses/$addressId/default",
                    body = null,
                )
                AddressRepository.addresses.value = AddressRepository.parseAddresses(response)
            }
}
