/*
 * Refreshes the catalog cache, stores whether that call threw in the view model's loadingState,
 * then reports the refresh as finished.
 */
package feature.category

import app.api.CatalogCache
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.refreshCategories(viewModel: CategoryViewModel) {
    var error: Boolean = false
    try {
        CatalogCache.refresh(false)
    } catch (ex: Throwable) {
        error = true
    }
    // true when the refresh failed
    viewModel.loadingState.value = error
    viewModel.onRefreshFinished()
}
