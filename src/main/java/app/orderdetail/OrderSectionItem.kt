/*
 * Picks the card body for one order section by kind: 0 shows the price summary, 1 the order note,
 * and anything else ModeContentLambda(request, 2).
 */
package app.orderdetail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.address.ui.ModeContentLambda
import app.model.Order

@Composable
fun LazyItemScope.OrderSectionItem(kind: Int, request: Order) {
    when (kind) {
        0 -> cardBlock { PriceSummaryRow(request) }
        1 -> cardBlock { OrderNoteSection(request) }
        else -> cardBlock(ModeContentLambda(request, 2))
    }
}
