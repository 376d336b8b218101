/*
 * Keeps the set of wished product ids in a StateFlow for observers. After each refresh, toggle or
 * remove, the whole set is replaced by the "ids" array the server returns. Toggle and remove run
 * in the background on an IO scope. If a call fails, runCatching swallows the error and the set
 * stays as it was.
 */
package com.ixdanex.store.data.repository

import com.ixdanex.store.data.model.Product
import com.ixdanex.store.data.remote.ApiClient
import com.ixdanex.store.data.remote.CatalogCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.json.JSONObject

object WishlistRepository {
    private val _ids = MutableStateFlow<Set<String>>(emptySet())
    val ids: StateFlow<Set<String>> = _ids.asStateFlow()
    /**
     * SupervisorJob stops one failed launch from cancelling the other pending wishlist requests.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun isWished(productId: String) = _ids.value.contains(productId)

    suspend fun refresh() {
        _ids.value = parseIds(ApiClient.get("/wishlist"))
    }

    fun clearLocal() { _ids.value = emptySet() }

    fun toggle(productId: String) {
        scope.launch {
            runCatching {
                val data = ApiClient.post("/wishlist/toggle", JSONObject().put("productId", productId))
                _ids.value = parseIds(data)
            }
        }
    }

    fun add(productId: String) {
        // The check uses only the local set, so an id already present sends no request.
        if (isWished(productId)) return
        toggle(productId)
    }

    fun remove(productId: String) {
        scope.launch {
            runCatching {
                val data = ApiClient.post("/wishlist/remove", JSONObject().put("productId", productId))
                _ids.value = parseIds(data)
            }
        }
    }

    /**
     * Only wished ids found in CatalogCache produce products, and the list follows catalog order.
     */
    fun getWishedProducts(): List<Product> {
        val value = _ids.value
        return CatalogCache.products.filter { value.contains(it.id) }
    }

    fun getCount(): Int = _ids.value.size

    private fun parseIds(data: Any?): Set<String> {
        // A missing "ids" array gives an empty set. Blank entries are skipped, and linkedSetOf
        // drops duplicates while keeping server order.
        val arr = ApiClient.asObject(data).optJSONArray("ids") ?: return emptySet()
        val out = linkedSetOf<String>()
        for (i in 0 until arr.length()) {
            val v = arr.optString(i)
            if (v.isNotEmpty()) out.add(v)
        }
        return out
    }
}
