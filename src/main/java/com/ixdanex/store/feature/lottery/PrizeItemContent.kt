/*
 * Renders each prize list entry as a grid cell through PrizeCell.
 */
package com.ixdanex.store.feature.lottery

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.ixdanex.store.data.model.LotteryPrize

class PrizeItemContent(
    private val items: List<LotteryPrize>,
    private val highlightIndex: Int
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        val prize = items[index]
        // Only the cell whose index equals highlightIndex is highlighted; with 2, just the third
        // prize is.
        PrizeCell(prize, index == highlightIndex)
    }
}
