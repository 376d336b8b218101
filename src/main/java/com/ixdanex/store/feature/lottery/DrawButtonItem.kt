/*
 * Holds the lottery info, drawing flag and draw callback, and renders them through DrawButton when
 * invoked as composable grid content.
 */
package com.ixdanex.store.feature.lottery

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.ixdanex.store.data.model.LotteryInfo

internal class DrawButtonItem(
    private val info: LotteryInfo,
    private val drawing: Boolean,
    private val onDraw: () -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope) {
        DrawButton(info, drawing, onDraw)
    }
}
