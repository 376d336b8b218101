/*
 * Builds the home grid when LazyVerticalGrid runs it with its LazyGridScope: the fixed sections
 * are added in order, then one cell per product. Each section is a separate composable object that
 * holds the lambdas and states it needs, and the grid decides when to compose it.
 */
package app.ui.screen

import aftersale.DispatchItemContent
import app.address.ui.HomeScreen
import app.coupon.ListItemContent
import app.model.Product
import app.ui.actions.ActionDispatcher
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/** 首页网格内容：依次添加固定区块，再添加商品列表 */
internal class HomeGridContent(
    val rowCount: Int,
    val flashSaleEndTime: Long,
    val headerContent: () -> Unit,
    val titleContent: () -> Unit,
    val rowContent: (String) -> Unit,
    val secondRowContent: (String) -> Unit,
    val flashSaleContent: (String) -> Unit,
    val flashSaleExpanded: MutableState<*>,
    val rowState: State<*>,
    val secondRowState: State<*>,
    val countdownState: State<*>,
    val hideFooter: State<Boolean>,
    val items: List<Product>
) : (LazyGridScope) -> Unit {

    override fun invoke(scope: LazyGridScope) {
        scope.item(span = ActionDispatcher(20), content = SlotLambda(rowCount, headerContent))
        // Kind 0 selects the SearchEntry branch of SwitchableContentLambda, with titleContent as
        // its argument.
        scope.item(span = ActionDispatcher(21), content = SwitchableContentLambda(0, titleContent))
        scope.item(span = ActionDispatcher(22), content = ListItemContent(1, rowContent, rowState))
        scope.item(span = ActionDispatcher(23), content = ListItemContent(2, secondRowContent, secondRowState))
        scope.item(span = ActionDispatcher(24), content = HomeFlashSaleItem(flashSaleExpanded, flashSaleEndTime))
        scope.item(span = ActionDispatcher(25), content = HomeRowContent(flashSaleContent, flashSaleExpanded, countdownState))
        scope.item(span = ActionDispatcher(26), content = CartBottomBarRecompose.staticGridItem)

        // When hideFooter is true the footer cell is skipped, and the product cells follow the
        // static cell directly.
        if (!hideFooter.value) {
            scope.item(span = ActionDispatcher(27), content = CartBottomBarRecompose.footerGridItem)
        }

        // Adds items.size product cells; an empty list adds none, which leaves only the fixed
        // sections.
        scope.items(items.size, contentType = HomeScreen(items, 8), itemContent = DispatchItemContent(4, flashSaleContent, items))
    }
}
