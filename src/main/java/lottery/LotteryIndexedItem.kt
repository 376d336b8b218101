/*
 * Draws items[index] with PrizeCell, highlighted when index equals selectedIndex; index must lie
 * within items.
 */
package lottery

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import app.model.LotteryPrize

@Composable
private fun LazyGridItemScope.LotteryIndexedItem(index: Int, items:ArrayList<LotteryPrize>, selectedIndex:Int) {
    PrizeCell(items[index],  index== selectedIndex )
}
