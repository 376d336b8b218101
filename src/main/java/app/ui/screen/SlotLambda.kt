/*
 * Renders one grid cell whose kind is fixed by the constructor used: the lambda constructor stores
 * kind 0 and renders HomeTopBar, and the ShopLotteryInfo constructor stores kind 1 and renders
 * ChancesHeader with index.
 */
package app.ui.screen

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import app.model.ShopLotteryInfo
import lottery.ChancesHeader

/** 网格单项：kind 0 渲染 HomeTopBar，kind 1 渲染 ChancesHeader */
class SlotLambda private constructor(
    val kind: Int,
    val index: Int,
    val content: Any
) : @Composable (LazyGridItemScope) -> Unit {

    constructor(index: Int, content: () -> Unit) : this(0, index, content)
    constructor(content: ShopLotteryInfo, index: Int) : this(1, index, content)

    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke(scope: LazyGridItemScope) {
        // The casts hold because only these two constructors can set kind, and each pairs it with
        // matching content; kind 0 ignores index.
        when (kind) {
            0 -> HomeTopBar(content as () -> Unit)
            else -> ChancesHeader(content as ShopLotteryInfo, index)
        }
    }
}
