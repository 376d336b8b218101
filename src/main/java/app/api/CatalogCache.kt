/*
 * Holds the catalog (categories, banners, hot search words, products) in one process-wide object.
 * It is filled either from the server by refresh, which runs refreshCatalog under a mutex, or from
 * a JSON file on disk by loadCache. Both paths parse with the same functions, replace every list,
 * rebuild the id index, set ready and increment version. context must be set before the file can
 * be read or written.
 */
package app.api

import android.content.Context
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Category as DefaultCategoryIcon
import app.icons.CategoryIcons
import app.model.Category
import app.model.PromoBanner
import app.model.Product
import app.model.Review
import app.model.SpecGroup
import app.model.SpecOption
import app.model.SubCategory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.json.JSONObject

internal object CatalogCache {
    var categories: List<Category> = emptyList()
    var banners: List<PromoBanner> = emptyList()
    var hotSearchWords: List<String> = emptyList()
    var products: List<Product> = emptyList()
    /**
     * Built with associateBy, so when two products share an id the later one wins; findProduct
     * reads only this map.
     */
    var productsById: Map<String, Product> = emptyMap()
    /**
     * Set by both load paths and never cleared here; once true, refresh without force and
     * loadCache skip their work.
     */
    @Volatile var ready: Boolean = false
    /**
     * loadCache sets it true after restoring from disk and only refreshCatalog sets it back to
     * false, so it marks file data not yet replaced by a server fetch.
     */
    @Volatile var refreshing: Boolean = false
    val mutex = Mutex()

    /**
     * Incremented after each load so collectors of versionFlow know to re-read the plain fields
     * above.
     */
    val version = MutableStateFlow(0)
    val versionFlow = version.asStateFlow()

    fun findProduct(id: String): Product? = productsById[id]

    /**
     * The lock stops two refreshes from interleaving their field writes; a caller waiting without
     * force then finds ready true and skips the fetch.
     */
    suspend fun refresh(force: Boolean = false) = mutex.withLock {
        if (force || !ready) refreshCatalog()
    }

    /**
     * Recurses to any depth; children entries that are not objects are dropped, and a missing
     * array gives an empty list.
     */
    fun parseCategoryNode(obj: JSONObject): SubCategory = SubCategory(
        obj.optString("id"),
        obj.optString("name"),
        obj.optJSONArray("children")?.let { arr ->
            (0 until arr.length()).mapNotNull { i -> arr.optJSONObject(i)?.let { parseCategoryNode(it) } }
        } ?: emptyList()
    )

    /**
     * Missing fields fall back to empty strings or the stated defaults, such as 0.0 for price and
     * 5 for a review's rating. A spec option may be an object with text and optional prices, or a
     * bare value, so ["Red"] gives SpecOption("Red", null, null). stock is null when absent or
     * JSON null, kept apart from 0.
     */
    fun parseProduct(obj: JSONObject): Product = Product(
        id = obj.optString("id"),
        categoryId = obj.optString("categoryId"),
        subCategoryId = obj.optString("subCategoryId"),
        name = obj.optString("name"),
        subtitle = obj.optString("subtitle"),
        price = obj.optDouble("price", 0.0),
        originalPrice = obj.optDouble("originalPrice", 0.0),
        rating = obj.optDouble("rating", 0.0),
        sold = obj.optInt("sold", 0),
        tags = obj.optJSONArray("tags").toStringList(),
        specs = obj.optJSONArray("specs")?.let { specs ->
            (0 until specs.length()).mapNotNull { i ->
                specs.optJSONObject(i)?.let { spec ->
                    SpecGroup(spec.optString("name"),
                        spec.optJSONArray("options")?.let { opts ->
                            (0 until opts.length()).mapNotNull { j ->
                                opts.opt(j)?.let { o ->
                                    if (o is JSONObject) SpecOption(o.optString("text"), o.optDoubleOrNull("price"), o.optDoubleOrNull("originalPrice"))
                                    else SpecOption(o.toString(), null, null)
                                }
                            }
                        } ?: emptyList()
                    )
                }
            }
        } ?: emptyList(),
        params = obj.optJSONObject("params")?.let { params ->
            params.keys().asSequence().associateWith { params.optString(it) }
        } ?: emptyMap(),
        imageKeyword = obj.optString("imageKeyword"),
        galleryKeywords = obj.optJSONArray("galleryKeywords").toStringList(),
        detailImages = obj.optJSONArray("detailImages").toStringList().map { ImageRequestBuilder.build(it) },
        reviews = obj.optJSONArray("reviews")?.let { rs ->
            (0 until rs.length()).mapNotNull { i ->
                rs.optJSONObject(i)?.let { r ->
                    Review(r.optString("id"), r.optString("userName"), r.optString("avatarKeyword"),
                        r.optInt("rating", 5), r.optString("content"), r.optString("date"),
                        r.optString("specText"), r.optJSONArray("images").toStringList(),
                        r.optString("followContent"), r.optString("followDate"))
                }
            }
        } ?: emptyList(),
        flashSale = obj.optBoolean("flashSale", false),
        flashLeftSeconds = obj.optLong("flashLeftSeconds", 0L),
        memberPrice = obj.optDoubleOrNull("memberPrice"),
        memberSave = obj.optDoubleOrNull("memberSave"),
        memberRate = obj.optDoubleOrNull("memberRate"),
        memberLevel = obj.optString("memberLevel"),
        memberLevelName = obj.optString("memberLevelName"),
        stock = if (obj.has("stock") && !obj.isNull("stock")) obj.optInt("stock") else null,
        reviewCount = obj.optInt("reviewCount", 0),
        goodRate = obj.optDouble("goodRate", 0.0)
    )

    fun parseCategory(obj: JSONObject): Category {
        val id = obj.optString("id")
        val iconKey = obj.optString("iconKey")
        // Lookup order is primaryCategories by iconKey, then secondaryCategories by id, then the
        // default rounded icon.
        val icon = CategoryIcons.primaryCategories[iconKey] ?: CategoryIcons.secondaryCategories[id] ?: Icons.Rounded.DefaultCategoryIcon
        val children = obj.optJSONArray("children")?.let { arr ->
            (0 until arr.length()).mapNotNull { i -> arr.optJSONObject(i)?.let { parseCategoryNode(it) } }
        } ?: emptyList()
        return Category(
            id = id, name = obj.optString("name"), slogan = obj.optString("slogan"),
            icon = icon, accent = obj.optLong("accent", 0L),
            imageKeyword = obj.optString("imageKeyword"), iconKey = iconKey,
            homeName = obj.optString("homeName"), children = children
        )
    }

    /**
     * A missing or blank targetCategoryId becomes null.
     */
    fun parseBanner(obj: JSONObject): PromoBanner = PromoBanner(
        id = obj.optString("id"), title = obj.optString("title"),
        subtitle = obj.optString("subtitle"), imageKeyword = obj.optString("imageKeyword"),
        targetCategoryId = obj.optString("targetCategoryId").takeIf { !it.isBlank() }
    )

    /**
     * While null, loadCache returns false and refreshCatalog skips writing the file.
     */
    var context: Context? = null

    // Restores the catalog from the file written after a successful refresh.
    fun loadCache(): Boolean {
        // Data already loaded wins, so the file never overwrites it.
        if (ready) return true
        val ctx = context ?: return false
        return try {
            val file = java.io.File(ctx.filesDir, "catalog-cache.json")
            if (!file.exists()) return false
            val cacheFile = org.json.JSONObject(file.readText())
            // No categories or products array, or zero products, counts as no cache; banners and
            // hot search words default to empty.
            val cachedCategories = cacheFile.optJSONArray("categories") ?: return false
            val cachedProducts = cacheFile.optJSONArray("products") ?: return false
            if (cachedProducts.length() == 0) return false
            val cachedBanners = cacheFile.optJSONArray("banners") ?: org.json.JSONArray()
            val cachedHotSearch = cacheFile.optJSONArray("hotSearchWords") ?: org.json.JSONArray()

            // Assignment starts only after these checks, so an early false return leaves the
            // current lists untouched.
            categories = (0 until cachedCategories.length()).mapNotNull { i ->
                cachedCategories.optJSONObject(i)?.let { parseCategory(it) }
            }
            banners = (0 until cachedBanners.length()).mapNotNull { i ->
                cachedBanners.optJSONObject(i)?.let { parseBanner(it) }
            }
            hotSearchWords = cachedHotSearch.toStringList()
            products = (0 until cachedProducts.length()).mapNotNull { i ->
                cachedProducts.optJSONObject(i)?.let { parseProduct(it) }
            }
            productsById = products.associateBy { it.id }
            refreshing = true
            ready = true
            version.value++
            true
        } catch (e: Throwable) { false }
    }
}
