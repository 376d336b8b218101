/*
 * Supplies the flash-sale grid cell: a composable item lambda that renders ActivitySection with
 * fixed title texts and content built from the expanded state and the end time.
 */
package app.ui.screen

import app.ui.components.ActivitySection
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/** 首页限时秒杀区 */
internal class HomeFlashSaleItem(
    val expandedState: MutableState<*>,
    val endTime: Long
) : @Composable (LazyGridItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyGridItemScope) {
        ActivitySection("限时秒杀", null, "今日特惠", InvalidBannerContent(expandedState, endTime))
    }
}
