/*
 * Follows the same flow as refreshCompletion, but passes true and clears loadFailed before the
 * call.
 */
package app.ui.screen

import app.api.CatalogCache
import kotlinx.coroutines.CoroutineScope

/** 刷新：先清除失败标记，以 true 调用 CatalogCache.refresh，记录是否失败后调用 afterRefresh */
suspend fun CoroutineScope.refreshStart(topBarLambda: TopBarLambda) {
    // Clearing first means the flag reads false for the whole time the refresh runs.
    topBarLambda.loadFailed.value = false

    val completion: Throwable? = try {
        CatalogCache.refresh(true)
        null
    } catch (throwable: Throwable) {
        throwable
    }

    topBarLambda.loadFailed.value = completion != null
    topBarLambda.afterRefresh()
}
