/*
 * Uses an integer kind to choose which content to render from a value and an extra argument: a
 * cart row, a product price card, an order status card, or a run of tag chips. The casts are
 * unchecked, so each kind must be paired with matching value and extra types or a
 * ClassCastException follows.
 */
package app.feature.cart

import aftersale.DispatchAction
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app.detail.ProductDetailComposables
import app.feature.message.SearchTagLambda
import app.model.CartItem
import app.model.Order
import app.model.Product
import app.orderdetail.statusCard
import app.ui.components.ChipComponents
import app.ui.lambda.ComposableFunction3
import app.ui.lambda.StringCallback

class ScreenItemContent(private val kind: Int, private val value: Any, private val extra: Any) : ComposableFunction3 {
    // kind selects which screen's list content is rendered
    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke(scope: Any) {
        return when (kind) {
            // The row's action is a DispatchAction built from code 3, the extra string callback
            // and the item, and it is rebuilt only when either key changes.
            0 -> cartRow(value as CartItem, remember(extra, value) { DispatchAction(3, extra as StringCallback, value) })
            // Reading State.value during composition makes this content recompose when the map
            // state changes.
            1 -> ProductDetailComposables.priceCard(value as Product, (extra as State<Map<String, String>>).value)
            // Reading longValue here subscribes the status card to changes of the long state.
            2 -> statusCard(value as Order, (extra as MutableLongState).longValue)
            else -> (value as Iterable<String>).forEach { tag ->
                val onClick = remember(extra, tag) { SearchTagLambda(2, tag, extra as StringCallback) }
                // Every chip is drawn unselected, and each tag gets its own click handler
                // remembered on extra and the tag.
                ChipComponents.Chip(tag, false, onClick, null)
            }
        }
    }
}
