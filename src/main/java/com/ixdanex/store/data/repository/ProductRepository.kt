/*
 * Read-only catalog queries served from CatalogCache. Simple getters pass the cached lists through
 * unchanged. Search, category listing and sub-category filtering narrow getAll() or byCategory()
 * and then pass the result to sort. No state is kept here, so every call reflects whatever
 * CatalogCache holds at that moment.
 */
package com.ixdanex.store.data.repository

import com.ixdanex.store.data.model.Category
import com.ixdanex.store.data.model.Product
import com.ixdanex.store.data.model.PromoBanner
import com.ixdanex.store.data.remote.CatalogCache

object ProductRepository {
    fun getCategories(): List<Category> = CatalogCache.categories
    fun getBanners(): List<PromoBanner> = CatalogCache.banners
    fun getHotSearchWords(): List<String> = CatalogCache.hotSearchWords
    fun getAll(): List<Product> = CatalogCache.products
    fun categoryById(id: String): Category? = CatalogCache.categoryById(id)
    /** 按小类 id 查找名称；找不到返回 null */
    fun subCategoryName(subCategoryId: String): String? =
        getCategories().asSequence()
            .flatMap { c -> c.children.asSequence() }
            .flatMap { sub -> sub.children.asSequence() }
            .firstOrNull { it.id == subCategoryId }
            ?.name
    /** 取该小类下第一个商品的 id；找不到返回 null */
    fun subCategoryThumbId(subCategoryId: String): String? =
        getAll().firstOrNull { it.subCategoryId == subCategoryId }?.id
    fun productById(id: String): Product? = CatalogCache.productById(id)
    fun byCategory(categoryId: String): List<Product> = CatalogCache.byCategory(categoryId)
    /** 返回所有标记 flashSale=true 的商品 */
    fun flashSale(): List<Product> = getAll().filter { it.flashSale }
    /**
     * The order is fixed but shuffle-like, keyed on the id hash. Negative hashes give negative
     * keys under Kotlin's %, so those products come first, and the same catalog always yields the
     * same top items.
     */
    fun recommended(limit: Int = 20): List<Product> =
        getAll().sortedBy { it.id.hashCode() * 31 % 97 }.take(limit)

    /** 按关键字在 name / subtitle / tag 中忽略大小写搜索，并按 SortOption 排序 */
    fun search(keyword: String, sort: SortOption = SortOption.DEFAULT): List<Product> {
        val kw = keyword.trim()
        // A blank or whitespace-only keyword yields nothing rather than the whole catalog.
        // Matching uses the trimmed text, so " tea " finds "tea".
        if (kw.isEmpty()) return emptyList()
        return sort(
            getAll().filter {
                it.name.contains(kw, ignoreCase = true) ||
                    it.subtitle.contains(kw, ignoreCase = true) ||
                    it.tags.any { t -> t.contains(kw, ignoreCase = true) }
            },
            sort
        )
    }

    /**
     * "all" is a sentinel for the whole catalog and bypasses byCategory.
     */
    fun byCategorySorted(categoryId: String, sort: SortOption): List<Product> =
        sort(if (categoryId == "all") getAll() else byCategory(categoryId), sort)

    /** 在当前一级大类基础上追加按二级分类 ID 集合做客户端过滤（空集合 = 不过滤） */
    fun byCategoryAndSubs(categoryId: String, subIds: Set<String>, sort: SortOption): List<Product> {
        val base = if (categoryId == "all") getAll() else byCategory(categoryId)
        val filtered = if (subIds.isEmpty()) base else base.filter { it.subCategoryId in subIds }
        return sort(filtered, sort)
    }

    /**
     * The sorted options are stable, so products with equal price or sales keep their incoming
     * order. DEFAULT returns the given list itself, in cache order.
     */
    fun sort(list: List<Product>, option: SortOption): List<Product> = when (option) {
        SortOption.DEFAULT -> list
        SortOption.SALES -> list.sortedByDescending { it.sold }
        SortOption.PRICE_ASC -> list.sortedBy { it.price }
        SortOption.PRICE_DESC -> list.sortedByDescending { it.price }
    }
}
