/*
 * Keeps the shopping cart as observable state and syncs it with the server. fetchCart and
 * addToCart each replace the whole cart list with the server's response, parsed by parseCartItems.
 * launchAddToCart runs addToCart on a background scope that discards errors. fetchInvalidCount
 * updates cartCount on its own. selectedItems and cartTotal read whatever cart snapshot is
 * current.
 */
package app.shop

import app.api.ApiClient
import app.api.CatalogCache
import app.model.CartItem
import app.model.Product
import app.model.selectedPrice
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

object CartApi {
    /**
     * SupervisorJob stops one failed launch from cancelling the others. The empty handler drops
     * uncaught exceptions, so a failed launchAddToCart leaves the cart unchanged and reports
     * nothing.
     */
    internal val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO + CoroutineExceptionHandler { _, _ -> })

    internal val cartItems = MutableStateFlow(emptyList<CartItem>())
    val cartItemsFlow = cartItems.asStateFlow()

    /**
     * Only fetchInvalidCount writes this, so it holds the server's invalid-item count rather than
     * the number of cart entries.
     */
    private val _cartCount = MutableStateFlow(0)
    val cartCount = _cartCount.asStateFlow()

    internal val cartMessage = MutableStateFlow<Pair<String, Boolean>?>(null)
    val cartMessageFlow = cartMessage.asStateFlow()

    /**
     * Only the product id and the chosen specs are written; quantity and the selected flag are not
     * included.
     */
    fun toJson(item: CartItem): JSONObject {
        val specs = JSONObject(item.selectedSpecs)
        return JSONObject()
            .put("productId", item.product.id)
            .put("specs", specs)
    }

    /** Parses the server's cart array; entries without a product are skipped. */
    fun parseCartItems(data: Any?): List<CartItem> {
        // Null or non-array input becomes an empty list, so assigning the result empties the cart.
        val array = data as? JSONArray ?: JSONArray()
        val items = ArrayList<CartItem>(array.length())
        for (i in 0 until array.length()) {
            val item = array.optJSONObject(i) ?: continue
            val productJson = item.optJSONObject("product") ?: continue
            // LinkedHashMap keeps the specs in the order the JSON keys are iterated.
            val specs = LinkedHashMap<String, String>()
            item.optJSONObject("selectedSpecs")?.let { specsJson ->
                for (key in specsJson.keys()) {
                    specs[key] = specsJson.optString(key)
                }
            }
            // A missing quantity becomes 1, and values are clamped, e.g. 0 to 1 and 150 to 99; a
            // missing selected flag becomes true.
            items.add(
                CartItem(
                    product = CatalogCache.parseProduct(productJson),
                    selectedSpecs = specs,
                    quantity = item.optInt("quantity", 1).coerceIn(1, 99),
                    selected = item.optBoolean("selected", true)
                )
            )
        }
        return items
    }

    suspend fun fetchCart() {
        val data = ApiClient.getJson("/cart", emptyMap())
        cartItems.value = parseCartItems(data)
    }

    suspend fun addToCart(product: Product, specs: Map<String, String>, quantity: Int) {
        val body = JSONObject()
            .put("productId", product.id)
            .put("specs", JSONObject(specs))
            .put("quantity", quantity.coerceIn(1, 99))
        // The response is expected to be the full updated cart, which replaces the local list.
        val result = ApiClient.request("POST", "/cart/add", emptyMap(), body)
        cartItems.value = parseCartItems(result)
    }

    fun launchAddToCart(product: Product, specs: Map<String, String>, quantity: Int) {
        scope.launch { addToCart(product, specs, quantity) }
    }

    /**
     * Fetch the count of invalid cart items. When not logged in the count is set to 0
     * without calling the server.
     */
    suspend fun fetchInvalidCount() {
        // A logged-out user gets 0 without a network call, so an earlier count does not linger.
        if (!ApiClient.isLoggedIn()) {
            _cartCount.value = 0
            return
        }
        val res = ApiClient.getJson("/cart/invalid-count", emptyMap())
        // The count defaults to 0 when the field is absent.
        _cartCount.value = ApiClient.toJsonObject(res).optInt("count", 0)
    }

    /** Selected items only */
    fun selectedItems(): List<CartItem> = cartItems.value.filter { it.selected }

    /** Total price of selected items */
    fun cartTotal(): Double = selectedItems().sumOf { selectedPrice(it.product, it.selectedSpecs) * it.quantity }
}
