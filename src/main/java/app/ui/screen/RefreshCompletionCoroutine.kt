/*
 * Reloads the catalog through CatalogCache.refresh(false), sets loadFailed from whether that call
 * threw, then calls afterRefresh.
 */
package app.ui.screen

import app.api.CatalogCache
import kotlinx.coroutines.CoroutineScope

/** 刷新：以 false 调用 CatalogCache.refresh，记录是否失败后调用 afterRefresh */
suspend fun CoroutineScope.refreshCompletion(topBarLambda: TopBarLambda) {
    // Any Throwable is caught here, so afterRefresh runs on success and on failure alike.
    val completion: Throwable? = try {
        CatalogCache.refresh(false)
        null
    } catch (throwable: Throwable) {
        throwable
    }

    val loadingState = topBarLambda.loadFailed
    loadingState.value = completion != null
    topBarLambda.afterRefresh()
}
