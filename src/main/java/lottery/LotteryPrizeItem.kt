/*
 * Passes DrawButton the index, the highlight flag, the click handler and the name of the tier
 * whose level matches prizeId.
 */
package lottery

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import app.model.ShopLotteryInfo

@Composable
private fun LazyGridItemScope.LotteryPrizeItem(
    index: Int,
    highlighted: Boolean,
    lotteryData: ShopLotteryInfo,
    onClick: () -> Unit,
    prizeId: Int,
) {
    // An unmatched prizeId yields an empty name rather than failing.
    val name = lotteryData.tiers.firstOrNull { it.tierLevel == prizeId }?.tierName.orEmpty()
    DrawButton(index, name, highlighted, onClick)
}
