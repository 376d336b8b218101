/*
 * Posts a new address to the server and replaces the shared address list with the list parsed from
 * the response.
 */
package app.shop

import app.api.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal suspend fun addAddressContinuation(address: app.model.Address) {
            // runCatching swallows failures from building the body, the request or parsing, so an
            // error leaves the list as it was and the caller gets no signal.
            runCatching {
                val body = JSONObject()
                    .put("name", address.recipientName)
                    .put("phone", address.phone)
                    .put("region", address.region)
                    .put("detail", address.detail)
                    .put("isDefault", address.isDefault)
                val response = withContext(Dispatchers.IO) {
                    ApiClient.request(method = "POST", path = "/addresses", body = body)
                }
                AddressRepository.addresses.value = AddressRepository.parseAddresses(response)
            }
}
