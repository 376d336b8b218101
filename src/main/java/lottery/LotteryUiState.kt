/*
 * Immutable snapshot of the lottery screen: loading and drawing flags, shop info, chosen tier,
 * error, highlight index and last result.
 */
package lottery

import app.model.LotteryResult
import app.model.ShopLotteryInfo

data class LotteryUiState(
    val loading: Boolean,
    val info: ShopLotteryInfo?,
    val selectedTier: Int,
    val error: String?,
    val drawing: Boolean,
    val highlightIndex: Int,
    val lastResult: LotteryResult?
)
