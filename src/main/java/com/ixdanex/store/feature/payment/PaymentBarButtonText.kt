/*
 * Shows the payment bar button label: a paying notice while isPaying is true, otherwise the
 * confirm label with the amount.
 */
package com.ixdanex.store.feature.payment

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.ixdanex.store.data.model.Order
import com.ixdanex.store.ui.util.priceText

@Composable
fun RowScope.PaymentBarButtonText(isPaying: Boolean, order: Order) {
    // The amount is the order's payAmount, formatted by priceText after a ¥ sign.
    Text(if (isPaying) "支付中…" else "确认支付 ¥${order.payAmount.priceText()}")
}
