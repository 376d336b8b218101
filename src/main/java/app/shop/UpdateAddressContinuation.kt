/*
 * Sends an address's edited fields with PUT to the path for that address's id and replaces the
 * shared list with the server's reply. Failures are caught and dropped, so the list stays as it
 * was.
 */
package app.shop

import app.api.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal suspend fun updateAddressContinuation(address: app.model.Address) {
            runCatching {
                val body = JSONObject()
                    .put("name", address.recipientName)
                    .put("phone", address.phone)
                    .put("region", address.region)
                    .put("detail", address.detail)
                    .put("isDefault", address.isDefault)
                val response = withContext(Dispatchers.IO) {
                    ApiClient.request(method = "PUT", path = "/addresses/${address.addressId}", body = body)
                }
                AddressRepository.addresses.value = AddressRepository.parseAddresses(response)
            }
}
