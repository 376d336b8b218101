/*
 * Renders an order's status title and a status-specific hint, computed against the nowMillis
 * passed in by the caller. The countdown and hour counts change only when a new nowMillis is
 * supplied.
 */
package app.orderdetail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import app.model.Order
import ui.theme.Dimens

internal class StatusCardContent(
    private val order: Order,
    private val nowMillis: Long
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val status = order.status
        Column(
                modifier = Modifier.padding(Dimens.statusPadding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
        ) {
            Text(
                    text = status.text,
                    color = MaterialTheme.colorScheme.onPrimary,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleMedium
            )
            Spacer(modifier = Modifier.height(Dimens.statusSpacer))
            // The when is used as an expression with no else branch, so every OrderStatus value
            // needs its own branch here for the code to compile.
            val hint = when (status) {
                OrderStatus.CREATED -> {
                    // Unpaid orders get a one-hour window from createdAt, floored at zero. For
                    // example, 1,000,000 ms after creation, remain is 2,600,000, which gives 43
                    // minutes and 20 seconds.
                    val remain = (order.createdAt + 60 * 60 * 1000L - nowMillis).coerceAtLeast(0L)
                    val minutes = remain / (60 * 1000)
                    val seconds = (remain % (60 * 1000L)) / 1000
                    if (remain > 0L) "剩余 $minutes 分 $seconds 秒，超时自动关闭" else "支付超时，订单即将关闭"
                }
                OrderStatus.PAID -> {
                    // Whole hours since paidAt, floored at zero so a paidAt later than nowMillis
                    // shows 0. At 48 hours or more the hint switches to whole days, so 50 hours
                    // shows 2 days.
                    val hours = ((nowMillis - order.paidAt) / (60 * 60 * 1000L)).coerceAtLeast(0L)
                    if (hours >= 48L) "已付款 ${hours / 24} 天仍未发货，可提醒商家或申请退款" else "商家已接单，等待发货 $hours 小时"
                }
                OrderStatus.SHIPPED -> "商家已发货，请留意物流信息"
                OrderStatus.COMPLETED -> "交易完成，感谢惠顾"
                OrderStatus.CLOSED -> "订单已关闭"
                OrderStatus.REFUNDED -> "订单已退款"
            }
            Text(
                    text = hint,
                    color = MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.9f),
                    style = MaterialTheme.typography.bodySmall
            )
        }
    }
}
