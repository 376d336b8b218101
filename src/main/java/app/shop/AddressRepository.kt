/*
 * Holds the address list as a state flow that callers observe read-only, and turns server JSON
 * into address objects. The address functions in this package write the mutable flow directly
 * after each request, so whichever write lands last decides the list.
 */
package app.shop

import app.api.ApiClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.json.JSONArray

object AddressRepository {
    internal val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    internal val addresses: MutableStateFlow<List<app.model.Address>> = MutableStateFlow(emptyList())
    val addressesFlow: StateFlow<List<app.model.Address>> = addresses.asStateFlow()

    internal val emptyState: MutableStateFlow<String?> = MutableStateFlow(null)
    val emptyStateFlow: StateFlow<String?> = emptyState.asStateFlow()

    internal fun parseAddresses(array: Any?): List<app.model.Address> {
        // A response that is not a JSONArray, including null, gives an empty list, which clears
        // the addresses.
        val jsonArray = array as? JSONArray ?: JSONArray()
        return buildList {
            for (i in 0 until jsonArray.length()) {
                // Entries that are not JSON objects are skipped rather than failing the whole
                // list.
                val obj = jsonArray.optJSONObject(i) ?: continue
                add(JsonParsers.parseAddress(obj))
            }
        }
    }

    suspend fun loadAddresses() {
        val response = ApiClient.getJson("/addresses")
        addresses.value = parseAddresses(response)
    }

}
