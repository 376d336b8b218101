/*
 * Renders one flash-sale card for each list index. It reads the product from itemsState and the
 * current time from nowState, then passes the clamped remaining seconds and a remembered click
 * action to FlashSaleCard.
 */
package app.ui.screen

import aftersale.DispatchAction
import app.model.Product
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember

/** 秒杀商品 item：计算剩余时间并渲染卡片 */
class HomeListItemContent(
    val itemContent: (String) -> Unit,
    val nowState: MutableState<*>,
    val itemsState: State<*>
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // itemsState must hold a List with a Product at this index, or the cast or the lookup
        // throws.
        val product = (itemsState.value as List<*>)[index] as Product

        val nowValue = (nowState.value as Number).toLong()
        // 剩余时间不小于 0
        val remaining = product.flashLeftSeconds - nowValue
        // For example, flashLeftSeconds 30 and now 45 give -15, which is shown as 0.
        val remainingSeconds = if (remaining < 0L) 0L else remaining

        // Keyed on itemContent and product, so the click action is rebuilt only when one of them
        // changes.
        val onClickFunction = remember(itemContent, product) { DispatchAction(12, itemContent, product) }

        FlashSaleCard(product, remainingSeconds, onClickFunction)
    }
}
