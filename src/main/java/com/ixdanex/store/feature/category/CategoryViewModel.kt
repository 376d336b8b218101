/*
 * Keeps the category list, the selected id and that category's sub-category groups as three flows
 * read from ProductRepository. Init fills the categories, selects the first id (or an empty string
 * when there are none) and then derives the groups. selectCategory and refresh are the only
 * writers, and each updates groups after the selection, so groups match the current id.
 */
package com.ixdanex.store.feature.category

import androidx.lifecycle.ViewModel
import com.ixdanex.store.data.model.Category
import com.ixdanex.store.data.model.SubCategory
import com.ixdanex.store.data.remote.CatalogCache
import com.ixdanex.store.data.repository.ProductRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** [CategoryScreen] 的状态：分类来自 [ProductRepository]，子分组取自所选分类的 children。 */
public class CategoryViewModel : ViewModel() {
    private val _categories: MutableStateFlow<List<Category>>

    public val categories: StateFlow<List<Category>>

    private val _selectedCategoryId: MutableStateFlow<String>

    public val selectedCategoryId: StateFlow<String>

    private val _groups: MutableStateFlow<List<SubCategory>>

    public val groups: StateFlow<List<SubCategory>>

    /**
     * When categoryById returns null or the category has no children list, the result is an empty
     * list.
     */
    private fun groupsOf(categoryId: String): List<SubCategory> =
        ProductRepository.categoryById(categoryId)?.children ?: emptyList()

    public fun selectCategory(id: String) {
        // Re-selecting the current id returns early, so the groups are not re-read.
        if (id == _selectedCategoryId.value) {
            return
        }
        _selectedCategoryId.value = id
        _groups.value = groupsOf(id)
    }

    public suspend fun refresh() {
        // The cache refresh runs first so that the reads below see the new catalogue; if it
        // throws, all three flows stay unchanged.
        CatalogCache.refresh()
        _categories.value = ProductRepository.getCategories()
        val current = _selectedCategoryId.value
        // A selected id that survives the refresh is kept and only its groups reload; otherwise,
        // for example when "x" drops out of [a, b], the selection falls back to a.
        if (ProductRepository.getCategories().any { it.id == current }) {
            _groups.value = groupsOf(_selectedCategoryId.value)
        } else {
            _selectedCategoryId.value =
                ProductRepository.getCategories().firstOrNull()?.id ?: ""
            _groups.value = groupsOf(_selectedCategoryId.value)
        }
    }

    init {
        _categories = MutableStateFlow(ProductRepository.getCategories())
        this.categories = _categories.asStateFlow()
        _selectedCategoryId =
            MutableStateFlow(ProductRepository.getCategories().firstOrNull()?.id ?: "")
        this.selectedCategoryId = _selectedCategoryId.asStateFlow()
        _groups = MutableStateFlow(groupsOf(_selectedCategoryId.value))
        this.groups = _groups.asStateFlow()
    }
}
