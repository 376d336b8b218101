/*
 * Renders the order detail screen. A header row holds a back button and the title. Below it, while
 * orderState is null, the screen shows a centered spinner or a not-found text; once an order is
 * present, it shows a lazy list of the order's content. The screen reads only orderState and
 * loading itself and forwards the other state holders and callbacks unchanged to the list content.
 */
package app.orderdetail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import app.model.Order
import app.shop.ExpressInfo
import ui.theme.Dimens
import kotlinx.coroutines.CoroutineScope

class OrderDetailContent(val onCancelClick: (String) -> Unit, val onRefundClick: (String) -> Unit, val scope: CoroutineScope, val orderId: String, val onLogisticsClick: (String) -> Unit, val onAfterSaleClick: () -> Unit, val onBack: () -> Unit, val orderState: MutableState<Order?>, val loading: MutableState<Boolean>, val countdownMillis: MutableLongState, val actionState: MutableState<Any?>, val refundState: MutableState<Order?>, val logisticsState: MutableState<ExpressInfo?>, val snackbarState: MutableState<Any?>, val dialogState: MutableState<Any?>) {
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        Column(verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top, horizontalAlignment = androidx.compose.ui.Alignment.Start, modifier = Modifier.fillMaxSize().padding(innerPadding)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                IconButton(content = ComposableSingletons.orderDetailLambda01, onClick = onBack)
                Text("订单详情", color = MaterialTheme.colorScheme.onBackground, style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold)
            }
            // The order is read once into a local, so the null check smart-casts it and the same
            // snapshot feeds both the branch and the list content.
            val value = orderState.value
            if (value == null) {
                Box(contentAlignment = Alignment.Center, modifier = Modifier.fillMaxSize()) {
                    // When there is no order, loading being true shows a spinner and loading being
                    // false shows the not-found message.
                    if (loading.value) CircularProgressIndicator(color = MaterialTheme.colorScheme.primary) else Text("订单不存在或已删除", color = MaterialTheme.colorScheme.onSurfaceVariant)
                }
            } else {
                // The list content is remembered against the order, the callbacks, scope and
                // orderId. The MutableState holders are not keys, so a change in their values does
                // not rebuild the content; only a new order value or a changed callback, scope or
                // orderId does.
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(start = Dimens.screenPadding, end = Dimens.screenPadding, bottom = Dimens.listBottomPadding),
                    verticalArrangement = Arrangement.spacedBy(Dimens.itemSpacing),
                    content = remember(value, onCancelClick, onRefundClick, scope, orderId, onLogisticsClick, onAfterSaleClick) { OrderDetailLambda04(value, countdownMillis, onCancelClick, onRefundClick, actionState, refundState, scope, orderId, onLogisticsClick, logisticsState, snackbarState, onAfterSaleClick, dialogState) }
                )
            }
        }
    }
}
