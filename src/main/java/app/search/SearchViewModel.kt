package app.search

import androidx.lifecycle.ViewModel
import com.ixdanex.store.data.model.Product
import com.ixdanex.store.data.remote.CatalogCache
import com.ixdanex.store.data.repository.ProductRepository
import com.ixdanex.store.data.repository.SortOption
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Holds search query and results; applies filter and sort.
 */
class SearchViewModel : ViewModel() {

    val queryState = MutableStateFlow("")
    val queryFlow = queryState.asStateFlow()

    val resultsState = MutableStateFlow(emptyList<Product>())
    val resultsFlow = resultsState.asStateFlow()

    val sortState = MutableStateFlow(SortOption.DEFAULT)
    val sortFlow = sortState.asStateFlow()

    val filterState = MutableStateFlow(FilterType.ALL)
    val filterFlow = filterState.asStateFlow()

    /**
     * Filters the catalog by the query, sorts it by the sort option and keeps the products
     * inside the filter's price range; the outcome goes to resultsState.
     */
    fun applyFilters() {
        val value = queryState.value

        // An empty query clears the results without reading the filter, the sort or the catalog.
        if (value.isEmpty()) {
            resultsState.value = emptyList()
            return
        }
        val filter = filterState.value
        val sort = sortState.value
        val query = value.trim()
        val products = CatalogCache.products
        // A query of only spaces is non-empty before trimming, so it reaches here and also yields
        // no results.
        val filtered = if (query.isEmpty()) {
            emptyList<Product>()
        } else {
            // The trimmed query is used as is; ignoreCase in each contains call makes the match
            // case-insensitive.
            val lowerQuery = query

            products.filter { product ->
                product.name.contains(lowerQuery, ignoreCase = true) ||
                        product.subtitle.contains(lowerQuery, ignoreCase = true) ||
                        product.tags.any { it.contains(lowerQuery, ignoreCase = true) }
            }
        }
        // DEFAULT keeps catalog order; sales, price up and price down sort as the repository does.
        val sorted = ProductRepository.sort(filtered, sort)
        // The minimum is inclusive and the maximum exclusive: with 10 and 50, prices 10 and 49.99
        // stay but 50 is dropped.
        val final = sorted.filter { it.price >= filter.minPrice && it.price < filter.maxPrice }
        resultsState.value = final
    }

    /** A new sort option re-runs the search on the committed query. */
    fun setSort(option: SortOption) {
        sortState.value = option
        applyFilters()
    }

    /** A new price range re-runs the search on the committed query. */
    fun setPriceRange(range: FilterType) {
        filterState.value = range
        applyFilters()
    }
}
