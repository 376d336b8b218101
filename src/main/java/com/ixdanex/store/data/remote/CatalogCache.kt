/*
 * Holds an in-memory copy of the store catalogue fetched from the server, along with JSON helpers
 * that turn arrays and objects into lists and maps. load() starts four requests at once inside one
 * coroutine scope and waits for all of them. Only then does it replace the cached lists and the id
 * index, so readers never see a half-filled cache. Null arrays and non-object entries are skipped
 * rather than failing the load. Lookups read the last loaded lists, so before the first load they
 * return empty results or null.
 */
package com.ixdanex.store.data.remote

import com.ixdanex.store.data.CategoryIcons
import com.ixdanex.store.data.model.Category
import com.ixdanex.store.data.model.Product
import com.ixdanex.store.data.model.PromoBanner
import com.ixdanex.store.data.model.Review
import com.ixdanex.store.data.model.SpecGroup
import com.ixdanex.store.data.model.SpecOption
import com.ixdanex.store.data.model.SubCategory
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import org.json.JSONArray
import org.json.JSONObject

/**
 * Each array position yields exactly one string, so the list always has the same length as the
 * array.
 */
internal fun JSONArray?.toStringList(): List<String> = when (this) {
    null -> emptyList()
    else -> List(length()) { optString(it) }
}

/** 规格项可为裸字符串或 {text, price, originalPrice} 对象。 */
internal fun JSONArray?.toSpecOptions(): List<SpecOption> = when (this) {
    null -> emptyList()
    else -> List(length()) { i ->
        val raw = opt(i)
        when {
            raw == null -> null
            // An object entry keeps its own prices; any other value becomes plain option text via
            // toString, so the number 128 becomes the text "128".
            raw is JSONObject -> SpecOption(
                text = raw.optString("text"),
                price = raw.optNullableDouble("price"),
                originalPrice = raw.optNullableDouble("originalPrice")
            )
            else -> SpecOption(raw.toString())
        }
    }.filterNotNull()
}

/**
 * Keeps an absent or JSON-null price distinct from 0.0, which optDouble alone cannot do; a present
 * non-numeric value still comes back from optDouble as NaN.
 */
private fun JSONObject.optNullableDouble(key: String): Double? =
    if (!has(key) || isNull(key)) null else optDouble(key)

private inline fun <T> JSONArray?.mapObjects(transform: (JSONObject) -> T): List<T> = when (this) {
    null -> emptyList()
    else -> List(length()) { i -> optJSONObject(i) }.filterNotNull().map(transform)
}

/**
 * Every value is read with optString, so numbers and booleans become their string form; entries
 * keep the order in which keys() returns them.
 */
internal fun JSONObject?.toStringMap(): Map<String, String> = when (this) {
    null -> emptyMap()
    else -> mutableMapOf<String, String>().also { m -> keys().forEach { k -> m[k] = optString(k) } }
}

/**
 * 目录数据的内存缓存。
 *
 * 一次性并发拉取分类、商品、轮播图、搜索热词四路静态数据，全部到齐后再写入缓存，
 * 并按商品 id 建立索引。
 */
object CatalogCache {

    /**
     * Volatile and assigned last in load(), so a thread that reads true also sees every list
     * written before it.
     */
    @Volatile
    var loaded = false
        private set

    var categories: List<Category> = emptyList()
        private set
    var banners: List<PromoBanner> = emptyList()
        private set
    var hotSearchWords: List<String> = emptyList()
        private set
    var products: List<Product> = emptyList()
        private set
    /**
     * Rebuilt from products on each load; with duplicate ids the later product in the list wins,
     * because associateBy keeps the last one.
     */
    private var productIndex: Map<String, Product> = emptyMap()

    /** 拉取四路静态数据并建立索引。 */
    suspend fun load() = coroutineScope {
        // Each branch falls back to an empty list when asArray yields null, so one odd reply
        // empties only its own section.
        val cats = async {
            val arr = ApiClient.asArray(ApiClient.get("/categories")) ?: return@async emptyList<Category>()
            (0 until arr.length()).mapNotNull { arr.optJSONObject(it)?.let(::parseCategory) }
        }
        val bans = async {
            val arr = ApiClient.asArray(ApiClient.get("/banners")) ?: return@async emptyList<PromoBanner>()
            (0 until arr.length()).mapNotNull { arr.optJSONObject(it)?.let(::parseBanner) }
        }
        // Relies on the nullable receiver of toStringList, so a null array gives an empty list
        // without an early return.
        val words = async { ApiClient.asArray(ApiClient.get("/hot-search-words")).toStringList() }
        val prods = async {
            val arr = ApiClient.asArray(ApiClient.get("/products")) ?: return@async emptyList<Product>()
            (0 until arr.length()).mapNotNull { arr.optJSONObject(it)?.let(::parseProduct) }
        }
        // All four awaits finish before any field is assigned; if one request throws,
        // coroutineScope cancels the others and the previous cache stays as it was.
        val categoryList = cats.await()
        val bannerList = bans.await()
        val wordList = words.await()
        val list = prods.await()
        categories = categoryList
        banners = bannerList
        hotSearchWords = wordList
        products = list
        productIndex = list.associateBy { it.id }
        loaded = true
    }

    /** 重新拉取静态资料。 */
    suspend fun refresh() = load()

    // ── 直查 ────────────────────────────────────────────────────────────
    fun categoryById(id: String) = categories.firstOrNull { it.id == id }
    /**
     * Constant-time map lookup, unlike categoryById, which scans the list.
     */
    fun productById(id: String): Product? = productIndex[id]
    /**
     * "all" is a reserved id that returns every product without filtering.
     */
    fun byCategory(categoryId: String): List<Product> =
        if (categoryId == "all") products else products.filter { it.categoryId == categoryId }

    /** 把单个 JSONObject 转成 Product（不写入缓存）。 */
    fun productFromJson(o: JSONObject): Product = parseProduct(o)

    // ── 解析 ────────────────────────────────────────────────────────────
    private fun parseCategory(o: JSONObject) = Category(
        id = o.optString("id"),
        name = o.optString("name"),
        slogan = o.optString("slogan"),
        icon = CategoryIcons.iconFor(o.optString("id"), o.optString("iconKey")),
        accent = o.optLong("accent", 0L),
        imageKeyword = o.optString("imageKeyword"),
        iconKey = o.optString("iconKey"),
        homeName = o.optString("homeName"),
        children = o.optJSONArray("children")?.let { arr ->
            (0 until arr.length()).mapNotNull { arr.optJSONObject(it)?.let(::parseSubCategory) }
        } ?: emptyList(),
    )

    /**
     * Recursive, so subcategories can nest to any depth; non-object children are skipped at every
     * level.
     */
    private fun parseSubCategory(o: JSONObject): SubCategory = SubCategory(
        id = o.optString("id"),
        name = o.optString("name"),
        children = o.optJSONArray("children")?.let { arr ->
            (0 until arr.length()).mapNotNull { arr.optJSONObject(it)?.let(::parseSubCategory) }
        } ?: emptyList(),
    )

    /**
     * A blank or missing targetCategoryId becomes null, so an empty string never stands for a
     * target.
     */
    private fun parseBanner(o: JSONObject) = PromoBanner(
        id = o.optString("id"),
        title = o.optString("title"),
        subtitle = o.optString("subtitle"),
        imageKeyword = o.optString("imageKeyword"),
        targetCategoryId = o.optString("targetCategoryId").ifBlank { null },
    )

    /**
     * Absent numbers default to 0 and absent lists or maps to empty ones, so a sparse object still
     * yields a Product; productFromJson uses the same parser without touching the cache.
     */
    private fun parseProduct(o: JSONObject) = Product(
        id = o.optString("id"),
        categoryId = o.optString("categoryId"),
        subCategoryId = o.optString("subCategoryId"),
        name = o.optString("name"),
        subtitle = o.optString("subtitle"),
        price = o.optDouble("price", 0.0),
        originalPrice = o.optDouble("originalPrice", 0.0),
        rating = o.optDouble("rating", 0.0),
        sold = o.optInt("sold", 0),
        tags = o.optJSONArray("tags").toStringList(),
        specs = o.optJSONArray("specs")?.let { arr ->
            (0 until arr.length()).mapNotNull { arr.optJSONObject(it)?.let(::parseSpec) }
        } ?: emptyList(),
        params = o.optJSONObject("params").toStringMap(),
        imageKeyword = o.optString("imageKeyword"),
        galleryKeywords = o.optJSONArray("galleryKeywords").toStringList(),
        reviews = o.optJSONArray("reviews")?.let { arr ->
            (0 until arr.length()).mapNotNull { arr.optJSONObject(it)?.let(::parseReview) }
        } ?: emptyList(),
        flashSale = o.optBoolean("flashSale", false),
        flashLeftSeconds = o.optLong("flashLeftSeconds", 0L),
    )

    private fun parseSpec(o: JSONObject) = SpecGroup(
        name = o.optString("name"),
        options = o.optJSONArray("options").toSpecOptions(),
    )

    /**
     * A review without a rating counts as 5.
     */
    private fun parseReview(o: JSONObject) = Review(
        id = o.optString("id"),
        userName = o.optString("userName"),
        avatarKeyword = o.optString("avatarKeyword"),
        rating = o.optInt("rating", 5),
        content = o.optString("content"),
        date = o.optString("date"),
        specText = o.optString("specText"),
    )
}
