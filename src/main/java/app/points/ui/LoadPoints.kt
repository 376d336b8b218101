package app.points.ui

import androidx.compose.runtime.MutableState
import app.shop.LedgerEntry
import app.shop.PointsPage
import app.shop.PromoApi

/**
 * Loads the first page of the points log: its entries replace [pagingState] and the page (balance,
 * rates, hasMore) goes into [rateState]. A failure keeps both and puts its message into [errorState];
 * [loadingState] is true while the request runs.
 */
suspend fun loadPoints(
    loadingState: MutableState<Boolean>,
    pagingState: MutableState<List<LedgerEntry>>,
    rateState: MutableState<PointsPage?>,
    errorState: MutableState<String?>
) {
    loadingState.value = true
    errorState.value = null
    runCatching { PromoApi.INSTANCE_0.fetchPointLogs(0L, 30) }
        .onSuccess {
            pagingState.value = it.items
            rateState.value = it
        }
        .onFailure { errorState.value = it.message ?: "加载失败，请稍后重试" }
    loadingState.value = false
}
