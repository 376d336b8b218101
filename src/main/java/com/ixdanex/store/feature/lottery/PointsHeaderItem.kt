/*
 * Wraps lottery info so it can be rendered as grid item content, drawing it with PointsHeader when
 * invoked.
 */
package com.ixdanex.store.feature.lottery

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.ixdanex.store.data.model.LotteryInfo

internal class PointsHeaderItem(private val info: LotteryInfo) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope) {
        PointsHeader(info)
    }
}
