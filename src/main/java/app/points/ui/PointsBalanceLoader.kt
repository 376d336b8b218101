/*
 * Loads the next 30 ledger entries after the last one shown, appends them, updates hasMore, and
 * always clears the loading flag.
 */
package app.points.ui

import androidx.compose.runtime.MutableState
import app.shop.LedgerEntry
import app.shop.PointsPage
import app.shop.PromoApi
import app.ui.components.DebugLog

/* ===================== 加载逻辑 ===================== */
suspend fun PointsBalanceLoader(
    pointsState: MutableState<List<LedgerEntry>>,
    rateState: MutableState<PointsPage?>,
    loadingState: MutableState<Boolean>
) {
    // An empty list makes last() throw, which runCatching sends down the failure path.
    val result = runCatching {
        // The id of the last loaded entry is the cursor for the next page
        val lastId: Long = pointsState.value.last().id
        PromoApi.INSTANCE_0.fetchPointLogs(lastId, 30)
    }

    result.onSuccess { page: PointsPage ->
        pointsState.value = pointsState.value + page.items
        // This stays null if no page was stored before.
        rateState.value = rateState.value?.copy(
            hasMore = page.hasMore
        )

    }.onFailure {
        DebugLog.logMessage("加载失败，请稍后重试")
    }

    loadingState.value = false
}
