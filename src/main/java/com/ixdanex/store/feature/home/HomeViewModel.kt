/*
 * Holds the home screen's category, banner, flash sale and recommended product lists as read-only
 * state flows. Each flow is seeded from ProductRepository when the view model is created. refresh
 * awaits CatalogCache.refresh and only then re-reads all four lists, replacing each flow's value;
 * recommended is requested with 20 both times.
 */
package com.ixdanex.store.feature.home

import androidx.lifecycle.ViewModel
import com.ixdanex.store.data.model.Category
import com.ixdanex.store.data.model.Product
import com.ixdanex.store.data.model.PromoBanner
import com.ixdanex.store.data.remote.CatalogCache
import com.ixdanex.store.data.repository.ProductRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class HomeViewModel : ViewModel() {
    private val _categories = MutableStateFlow(ProductRepository.getCategories())
    val categories: StateFlow<List<Category>> = _categories.asStateFlow()
    private val _banners = MutableStateFlow(ProductRepository.getBanners())
    val banners: StateFlow<List<PromoBanner>> = _banners.asStateFlow()
    private val _flashSale = MutableStateFlow(ProductRepository.flashSale())
    val flashSale: StateFlow<List<Product>> = _flashSale.asStateFlow()
    private val _recommended = MutableStateFlow(ProductRepository.recommended(20))
    val recommended: StateFlow<List<Product>> = _recommended.asStateFlow()

    /**
     * The four assignments run one after another, so a collector can briefly see new categories
     * alongside old banners or products.
     */
    suspend fun refresh() {
        CatalogCache.refresh()
        _categories.value = ProductRepository.getCategories()
        _banners.value = ProductRepository.getBanners()
        _flashSale.value = ProductRepository.flashSale()
        _recommended.value = ProductRepository.recommended(20)
    }
}
