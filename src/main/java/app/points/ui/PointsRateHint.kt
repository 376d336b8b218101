/*
 * Renders a hint line from the shared PointsPage that gives how many yuan earn one point and how
 * many points offset one yuan.
 */
package app.points.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.shop.PointsPage
import ui.theme.Dimens
import text.PriceFormatter

class PointsRateHint(
    private val rateState: MutableState<PointsPage?>
) {
    @Composable
    operator fun invoke(it: LazyItemScope) {
        val rate = rateState.value
        // The hint is hidden until a page is loaded and while yuanPerPoint is zero or negative.
        if (rate != null && rate.yuanPerPoint > 0.0) {
            // For yuanPerPoint 10 and deductYuanPerPoint 100, this reads: spend ¥(formatted 10),
            // get 1 point; (formatted 100) points offset ¥1.
            val s = "每消费 ¥" + PriceFormatter.format(rate.yuanPerPoint) +
                    " 得 1 积分，" + PriceFormatter.format(rate.deductYuanPerPoint) +
                    " 积分可抵 ¥1"
            Text(
                s,
                style = MaterialTheme.typography.labelSmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                modifier = Modifier.padding(horizontal = Dimens.horizontalPadding)
            )
        }
    }
}
