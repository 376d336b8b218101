/*
 * Renders one lazy-list card: kind 0 wraps ScreenLambda(1, request, onMessage) in cardBlock, and
 * every other kind shows ReceiptInfoSection for the order.
 */
package app.orderdetail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.model.Order
import app.ui.actions.ScreenLambda

@Composable
fun LazyItemScope.LazyItemContent(
    kind: Int,
    request: Order,
    onMessage: (String) -> Unit
) {
    if (kind == 0) {
        cardBlock(ScreenLambda(1, request, onMessage))
    } else {
        cardBlock { ReceiptInfoSection(request, onMessage) }
    }
}
