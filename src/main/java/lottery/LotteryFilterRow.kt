/*
 * Shows each lottery tier as a chip in a spaced row. The chip whose tierLevel equals selectedId is
 * marked selected, and tapping a chip passes its tierLevel to onSelect.
 */
package lottery

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import app.model.ShopLotteryInfo
import app.ui.components.ChipComponents.Chip
import ui.theme.Dimens

@Composable
private fun LazyGridItemScope.LotteryFilterRow(
    lotteryData: ShopLotteryInfo,
    selectedId: Int,
    onSelect: (Int) -> Unit
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(Dimens.itemSpacing),
        verticalAlignment = Alignment.Top
    ) {
        // The chance count is added only when it is positive: tierChances 3 gives "name · 3次", and
        // 0 gives just the name.
        lotteryData.tiers.forEach { item ->
            val label =
                if (item.tierChances > 0) "${item.tierName} · ${item.tierChances}次" else item.tierName
            Chip(
                text = label,
                selected = item.tierLevel == selectedId,
                onClick = { onSelect(item.tierLevel) }
            )
        }
    }
}
