/*
 * Keeps a process-wide cache of the user's delivery addresses and the chosen checkout address in
 * two StateFlows that observers collect. Every server write (add, update, remove, set default)
 * runs on a background scope and replaces the whole cache with the address list the server
 * returns, parsed by parseList and toAddress. Reads such as checkoutAddress and currentAddress
 * work out their answer from the cached list at call time, so they reflect the last completed
 * server response.
 */
package com.ixdanex.store.data.repository

import com.ixdanex.store.data.model.Address
import com.ixdanex.store.data.remote.ApiClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * 收货地址仓库。 [addresses] 是本地缓存的单一真相源；所有增删改调用后端，
 * 由后端返回的最新列表替换缓存。
 */
object UserRepository {

    /**
     * SupervisorJob keeps one failed request from cancelling the scope, so later writes can still
     * launch.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val _addresses = MutableStateFlow<List<Address>>(emptyList())
    val addresses: StateFlow<List<Address>> = _addresses.asStateFlow()

    /** 已选配送地址；未选则用默认地址。 */
    private val _selectedAddressId = MutableStateFlow<String?>(null)
    val selectedAddressId: StateFlow<String?> = _selectedAddressId.asStateFlow()

    // ---- 服务端同步 ---------------------------------------------------

    suspend fun refresh() {
        // Not wrapped in runCatching: a network or parse failure propagates to the caller and the
        // cache keeps its old list.
        _addresses.value = parseList(ApiClient.get("/addresses"))
    }

    /** 清空本地缓存的地址与已选地址。 */
    fun clearLocal() {
        _addresses.value = emptyList()
        _selectedAddressId.value = null
    }

    /** 当前生效地址：默认地址优先，否则列表第一项。 */
    val currentAddress: Address?
        get() = _addresses.value.firstOrNull { it.isDefault } ?: _addresses.value.firstOrNull()

    /** 下单所用地址：已显式选择的优先，否则默认地址。 */
    val checkoutAddress: Address?
        get() {
            val sel = _selectedAddressId.value
            if (sel != null) {
                // A selected id that is no longer in the list, for example after removal, falls
                // through to currentAddress.
                _addresses.value.firstOrNull { it.id == sel }?.let { return it }
            }
            return currentAddress
        }

    fun selectAddress(addressId: String) {
        _selectedAddressId.value = addressId
    }

    fun addressById(id: String): Address? = _addresses.value.firstOrNull { it.id == id }

    /** 本地生成地址ID。 */
    fun newAddressId(): String = "addr" + System.currentTimeMillis().toString().takeLast(6)

    fun addAddress(address: Address) {
        scope.launch {
            // Failures are swallowed, so the cache simply stays unchanged; callers return before
            // the request finishes, and with several writes in flight the last response to arrive
            // wins.
            runCatching {
                val body = JSONObject()
                    .put("name", address.name).put("phone", address.phone)
                    .put("region", address.region).put("detail", address.detail)
                    .put("isDefault", address.isDefault)
                _addresses.value = parseList(ApiClient.post("/addresses", body))
            }
        }
    }

    fun updateAddress(address: Address) {
        scope.launch {
            runCatching {
                val body = JSONObject()
                    .put("name", address.name).put("phone", address.phone)
                    .put("region", address.region).put("detail", address.detail)
                    .put("isDefault", address.isDefault)
                _addresses.value = parseList(ApiClient.put("/addresses/${address.id}", body))
            }
        }
    }

    fun removeAddress(addressId: String) {
        scope.launch {
            runCatching {
                _addresses.value = parseList(ApiClient.delete("/addresses/$addressId"))
            }
        }
    }

    /** 设为默认地址。 */
    fun setDefault(addressId: String) {
        scope.launch {
            runCatching {
                _addresses.value = parseList(ApiClient.post("/addresses/$addressId/default"))
            }
        }
    }

    private fun parseList(data: Any?): List<Address> {
        val arr = ApiClient.asArray(data)
        // Entries that are not JSON objects are skipped by mapNotNull rather than failing the
        // whole list.
        return (0 until arr.length()).mapNotNull { arr.optJSONObject(it)?.toAddress() }
    }
}
