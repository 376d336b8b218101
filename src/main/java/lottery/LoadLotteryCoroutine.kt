/*
 * Fetches the lottery shop info and writes the result into the view model's state. The spinner
 * shows only when no info is loaded yet. Success stores the info and clears the error, while
 * failure keeps old info and sets a message.
 */
package lottery

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update
import app.shop.PromoApi

internal suspend fun LotteryViewModel.loadLottery() {
    state.update { it.copy(loading = it.info == null) }
    runCatching {
        PromoApi.INSTANCE_0.fetchLotteryShop()
    }.onSuccess { info ->
        val fallbackTier = if (info.getTierChances(state.value.selectedTier) <= 0) {
            info.tiers.lastOrNull { it.tierChances > 0 }?.tierLevel
                ?: info.tiers.lastOrNull()?.tierLevel
                ?: 1
        } else state.value.selectedTier

        state.update {
            it.copy(
                loading = false,
                info = info,
                selectedTier = fallbackTier,
                error = null
            )
        }
    }.onFailure { err ->
        if (err is CancellationException) throw err
        // Any non-cancellation error lands here, falling back to a generic retry message when it
        // has none.
        state.update {
            it.copy(
                loading = false,
                error = err.message ?: "加载失败，请稍后重试"
            )
        }
    }
}
