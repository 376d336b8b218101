/*
 * Keeps a local copy of a cart that lives on the server, exposed as a StateFlow, and replaces the
 * whole list with whatever each server call returns. The fire-and-forget mutations launch on one
 * shared IO scope and wrap the call in runCatching, so a failed request is dropped and the list
 * stays as it was. refresh and buyNow are suspend functions with no catch, so their exceptions
 * reach the caller. The derived totals and selection values read the current list each time they
 * are accessed. Quantity updates are numbered so only the newest one issued writes its response
 * back.
 */
package com.ixdanex.store.data.repository

import com.ixdanex.store.data.model.CartItem
import com.ixdanex.store.data.model.Product
import com.ixdanex.store.data.model.unitPrice
import com.ixdanex.store.data.remote.ApiClient
import com.ixdanex.store.data.remote.CatalogCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * 购物车——由服务端持有（[ApiClient] · /cart）。
 *
 * 变更语义：launch 一个协程上传，服务端返回权威列表后回写本地；上传失败时本地保持不变。
 * 同步调用方不等结果，对 UI 是火-忘语义。
 */
object CartRepository {
    /**
     * The SupervisorJob keeps one failed child from cancelling the scope, so later launches still
     * run.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val _items = MutableStateFlow<List<CartItem>>(emptyList())

    /** Sequence of quantity updates; only the latest issued one writes its response back. */
    private val quantityLock = Any()
    /**
     * Each updateQuantity call increments this under quantityLock. If calls 1 and 2 are issued and
     * response 1 arrives last, it sees quantitySeq == 2 and is discarded.
     */
    private var quantitySeq = 0L
    val items: StateFlow<List<CartItem>> = _items.asStateFlow()

    /** 从服务端拉取购物车。 */
    suspend fun refresh() {
        _items.value = parseList(ApiClient.get("/cart"))
    }

    /** 立即清空本地购物车。 */
    fun clearLocal() { _items.value = emptyList() }

    /**
     * This is read from the current list on each access, so it is not observable like items.
     */
    val totalQuantity: Int get() = _items.value.sumOf { it.quantity }

    /**
     * 加入购物车，服务端返回的列表回写本地。
     */
    fun add(product: Product, selectedSpecs: Map<String, String>, quantity: Int = 1) {
        scope.launch {
            runCatching {
                _items.value = parseList(ApiClient.post("/cart/add", addBody(product, selectedSpecs, quantity)))
            }
        }
    }

    /**
     * 立刻购买——**先把既有选中全部反选**再加，
     * 让"立刻购买"成为事实上的"这件只想买这件"。
     */
    suspend fun buyNow(product: Product, selectedSpecs: Map<String, String>, quantity: Int = 1) {
        // 先反选购物车里所有项，再加入这件，选中的就只剩这件。
        ApiClient.post("/cart/select-all", JSONObject().put("selected", false))
        // The select-all response is ignored, and only the list returned by the add call is
        // stored.
        _items.value = parseList(ApiClient.post("/cart/add", addBody(product, selectedSpecs, quantity)))
    }

    /**
     * Quantity is clamped to 1..99 before sending, so 0 sends 1 and 150 sends 99; parseItem
     * applies the same range when reading.
     */
    private fun addBody(product: Product, selectedSpecs: Map<String, String>, quantity: Int): JSONObject =
        JSONObject()
            .put("productId", product.id)
            .put("specs", JSONObject(selectedSpecs as Map<*, *>))
            .put("quantity", quantity.coerceIn(1, 99))

    fun remove(item: CartItem) {
        scope.launch {
            runCatching { _items.value = parseList(ApiClient.post("/cart/remove", keyBody(item))) }
        }
    }

    fun updateQuantity(item: CartItem, quantity: Int) {
        val seq = synchronized(quantityLock) { ++quantitySeq }
        scope.launch {
            runCatching {
                val list = parseList(
                    ApiClient.post("/cart/update", keyBody(item).put("quantity", quantity.coerceIn(1, 99)))
                )
                synchronized(quantityLock) { if (seq == quantitySeq) _items.value = list }
            }
        }
    }

    /**
     * The new flag is the negation of item.selected as passed in, not of the item in the current
     * list.
     */
    fun toggleSelected(item: CartItem) {
        scope.launch {
            runCatching {
                _items.value = parseList(
                    ApiClient.post("/cart/update", keyBody(item).put("selected", !item.selected))
                )
            }
        }
    }

    /** 一键选中 / 全部反选。 */
    fun setAllSelected(selected: Boolean) {
        scope.launch {
            runCatching {
                _items.value = parseList(
                    ApiClient.post("/cart/select-all", JSONObject().put("selected", selected))
                )
            }
        }
    }

    /**
     * 从购物车移除所有选中项。
     */
    fun clearSelected() {
        scope.launch {
            runCatching { _items.value = parseList(ApiClient.post("/cart/clear-selected")) }
        }
    }

    fun clear() {
        scope.launch {
            runCatching { _items.value = parseList(ApiClient.post("/cart/clear")) }
        }
    }

    // ---- 多选衍生量 ----

    val selectedItems: List<CartItem> get() = _items.value.filter { it.selected }

    val selectedQuantity: Int get() = selectedItems.sumOf { it.quantity }

    val selectedAmount get() =
        selectedItems.sumOf { it.product.unitPrice(it.selectedSpecs) * it.quantity }

    /**
     * This is false for an empty cart, because all on an empty list would return true.
     */
    val allSelected: Boolean get() = _items.value.isNotEmpty() && _items.value.all { it.selected }

    /**
     * A cart line is keyed by product id plus specs, so the same product with different specs is a
     * separate line.
     */
    private fun keyBody(item: CartItem): JSONObject = JSONObject()
        .put("productId", item.product.id)
        .put("specs", JSONObject(item.selectedSpecs as Map<*, *>))

    /**
     * Array entries that are not JSON objects are skipped, and entries that parseItem rejects are
     * dropped.
     */
    private fun parseList(data: Any?): List<CartItem> =
        ApiClient.asArray(data).let { arr ->
            (0 until arr.length()).mapNotNull { i ->
                arr.optJSONObject(i)?.let { parseItem(it) }
            }
        }

    private fun parseItem(o: JSONObject): CartItem? {
        // An entry without a product object, or whose product maps to null, is left out of the
        // list.
        val product = o.optJSONObject("product")?.let { CatalogCache.productFromJson(it) } ?: return null
        val specs = mutableMapOf<String, String>()
        o.optJSONObject("selectedSpecs")?.let { so ->
            val keys = so.keys()
            // Spec values go through optString, so non-string JSON values become their string
            // form.
            while (keys.hasNext()) { val k = keys.next(); specs[k] = so.optString(k) }
        }
        // A missing quantity defaults to 1 and server values are clamped into 1..99; a missing
        // selected flag defaults to true.
        return CartItem(
            product = product,
            selectedSpecs = specs,
            quantity = o.optInt("quantity", 1).coerceIn(1, 99),
            selected = o.optBoolean("selected", true),
        )
    }
}
