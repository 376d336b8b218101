/*
 * Keeps the wishlist as a set of product ids plus a list of item details, both exposed as
 * read-only state flows. Server responses, from refresh or from other callers, pass through
 * parseSnapshot and then applySnapshot. applySnapshot always replaces the ids and, when the
 * response lacks an items array, rebuilds items from those ids using CatalogCache.
 */
package app.shop

import app.api.ApiClient
import app.api.CatalogCache
import app.model.Product
import app.model.WishlistItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.json.JSONObject

/**
 * 心愿单仓库 - 收藏相关状态统一管理
 */
object WishlistRepository {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    internal val ids = MutableStateFlow(emptySet<String>())
    val wishlistIdsFlow = ids.asStateFlow()

    internal val items = MutableStateFlow(emptyList<WishlistItem>())
    val wishlistItemsFlow = items.asStateFlow()

    suspend fun refresh() {
        val resp = ApiClient.getJson("/wishlist", emptyMap())
        applySnapshot(parseSnapshot(resp))
    }

    /**
     * Ids with no catalog entry are dropped, and the result follows the set's order.
     */
    fun cachedItems(): List<Product> =
        ids.value.mapNotNull { CatalogCache.findProduct(it) }

    /**
     * Without snapshot items, each id keeps its existing item or gets one built from the cached
     * product, with addedPrice equal to the current price and zero drop. Ids with neither stay in
     * ids but not in items. Example: ids {A,B}, A already held, B only in the catalog, giving
     * items [old A, new B].
     */
    fun applySnapshot(snapshot: WishlistSnapshot) {
        ids.value = snapshot.ids
        items.value = snapshot.items
            ?: items.value
                .associateBy { it.productId }
                .let { currentItems ->
                    val now = System.currentTimeMillis()
                    snapshot.ids.mapNotNull { productId ->
                        currentItems[productId] ?: CatalogCache.findProduct(productId)?.let { product ->
                            WishlistItem(
                                productId = product.id,
                                name = product.name,
                                imageKeyword = product.imageKeyword,
                                price = product.price,
                                addedPrice = product.price,
                                dropAmount = 0.0,
                                dropPercent = 0.0,
                                notified = false,
                                createdAt = now
                            )
                        }
                    }
                }
    }

    fun parseSnapshot(resp: Any): WishlistSnapshot {
        // A non-object response parses as empty ids and null items, so applying it clears both
        // flows.
        val root = resp as? JSONObject ?: JSONObject()
        // Keeps the server's order and drops duplicate ids.
        val idSet = LinkedHashSet<String>()
        val ids = root.optJSONArray("ids")
        if (ids != null) {
            for (k in 0 until ids.length()) {
                val id = ids.optString(k)
                if (id.isNotEmpty()) idSet.add(id)
            }
        }
        // Null only when "items" is absent; an empty array yields an empty list, which
        // applySnapshot takes as-is.
        val items = root.optJSONArray("items")?.let { arr ->
            buildList {
                for (i in 0 until arr.length()) {
                    val obj = arr.optJSONObject(i) ?: continue
                    val productId = obj.optString("productId")
                    if (productId.isNullOrBlank()) continue
                    val title = obj.optString("name")
                    val price = obj.optDouble("price", 0.0)
                    add(
                        WishlistItem(
                            productId = productId,
                            name = title,
                            imageKeyword = obj.optString("imageKeyword"),
                            price = price,
                            addedPrice = obj.optDouble("addedPrice", price),
                            dropAmount = obj.optDouble("dropAmount", 0.0),
                            dropPercent = obj.optDouble("dropPercent", 0.0),
                            notified = obj.optBoolean("notified", false),
                            createdAt = obj.optLong("createdAt", 0L)
                        )
                    )
                    // Each item's productId joins the id set, so ids become the union of the "ids"
                    // array and the item ids.
                    if (productId.isNotEmpty()) idSet.add(productId)
                }
            }
        }
        return WishlistSnapshot(ids = idSet, items = items)
    }
}
