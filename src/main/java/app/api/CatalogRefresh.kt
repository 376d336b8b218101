/*
 * Fetches categories, home banners, hot search words and products concurrently, then replaces
 * CatalogCache's lists with the parsed results. It saves the raw arrays to the file that loadCache
 * reads, and finally increments version.
 */
package app.api

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import android.util.Log

internal suspend fun refreshCatalog(): Unit = coroutineScope {
    val categoriesDef = async { ApiClient.get("/categories") }
    val bannersDef = async { ApiClient.get("/home") }
    val hotSearchDef = async { ApiClient.get("/hot-search-words") }
    val productsDef = async { ApiClient.get("/products") }
    // All four awaits finish before any field is written; if a request throws, coroutineScope
    // cancels the rest and rethrows, leaving the cache unchanged.
    val categoryArr = categoriesDef.await()
    val bannerArr = bannersDef.await()
    val hotSearchArr = hotSearchDef.await()
    val productArr = productsDef.await()
    // A null response gives an empty list rather than keeping the previous one.
    CatalogCache.categories = categoryArr?.let {
        (0 until it.length()).mapNotNull { i -> it.optJSONObject(i)?.let { obj -> CatalogCache.parseCategory(obj) } }
    } ?: emptyList()
    CatalogCache.banners = bannerArr?.let {
        (0 until it.length()).mapNotNull { i -> it.optJSONObject(i)?.let { obj -> CatalogCache.parseBanner(obj) } }
    } ?: emptyList()
    CatalogCache.hotSearchWords = hotSearchArr.toStringList()
    CatalogCache.products = productArr?.let {
        (0 until it.length()).mapNotNull { i -> it.optJSONObject(i)?.let { obj -> CatalogCache.parseProduct(obj) } }
    } ?: emptyList()
    CatalogCache.productsById = CatalogCache.products.associateBy { it.id }
    CatalogCache.ready = true
    CatalogCache.refreshing = false
    val ctx = CatalogCache.context
    if (ctx != null) {
        // org.json's put drops a key whose value is null, so a null categories or products
        // response writes a file that loadCache rejects.
        val cacheFile = org.json.JSONObject().put("version", 1).put("savedAt", System.currentTimeMillis())
            .put("categories", categoryArr).put("banners", bannerArr).put("hotSearchWords", hotSearchArr).put("products", productArr)
        try { java.io.File(ctx.filesDir, "catalog-cache.json").writeText(cacheFile.toString()) } catch (e: Throwable) { Log.e("CatalogRefresh", "catalog cache write failed", e) }
    }
    CatalogCache.version.value++
}
