/*
 * Deletes an address on the server and replaces the shared list with the returned list. Any
 * failure is swallowed and leaves the list unchanged.
 */
package app.shop

import app.api.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun deleteAddressContinuation(addressId: String) {
            runCatching {
                val response = withContext(Dispatchers.IO) {
                    ApiClient.request(method = "DELETE", path = "/addresses/$addressId")
                }
                AddressRepository.addresses.value = AddressRepository.parseAddresses(response)
            }
}
