/*
 * Renders a horizontally scrolling row, spaced by Dimens.gap, whose items come from a
 * CouponActionHandler built from the countdown, the row's item lambda and the expanded state.
 */
package app.ui.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app.detail.CouponActionHandler
import ui.theme.Dimens

/** 首页横向列表 */
internal class HomeRowContent(
    val rowItemContent: (String) -> Unit,
    val expandedState: MutableState<*>,
    val countdown: State<*>
) : @Composable (LazyGridItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyGridItemScope) {
        val horizontalArrangement = Arrangement.spacedBy(Dimens.gap)

        // Keyed only on countdown and rowItemContent, so a different expandedState alone keeps the
        // old handler.
        val onClickFunction = remember(countdown, rowItemContent) {
            CouponActionHandler(countdown, rowItemContent, expandedState, 3)
        }

        // The handler is LazyRow's content lambda, so it is what supplies the row's items.
        LazyRow(horizontalArrangement = horizontalArrangement, content = onClickFunction)
    }
}
