/*
 * Renders an order's delivery-details block. A weighted left column shows a caption, the recipient
 * name with the phone number, and the region with the detail address. An edit link on the right
 * appears only while the order is pending payment or pending shipment. Tapping it hands the whole
 * Order back through onEditClick, so the caller decides how editing is done.
 */
package app.orderdetail

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.model.Order
import app.model.OrderStatus
import ui.theme.Dimens

/**
 * 收货信息：收货人+电话、地址。末级用 Row+Column 左信息右"修改"。
 */
@Composable
fun ReceiptInfoSection(state: Order, onEditClick: (Order) -> Unit) {
    val address = state.address
    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) makes the column take whatever width the edit link leaves, so long addresses
        // wrap instead of pushing the link off the row.
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Text(
                text = "收货信息",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
            Spacer(Modifier.height(Dimens.spaceXxs))
            // Name and phone are joined by two spaces and region and detail by one, and the parts
            // are used exactly as given; an empty part still leaves its separator in the text.
            Text(
                text = address.recipientName + "  " + address.phone,
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.titleSmall
            )
            Text(
                text = address.region + " " + address.detail,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
        }
        // The address can only be edited before the order ships
        if (state.status == OrderStatus.PENDING_PAYMENT || state.status == OrderStatus.PENDING_SHIPMENT) {
            // Padding comes after clickable, so it lies inside the touch area and enlarges the tap
            // target around the short label.
            Text(
                text = "修改",
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.bodySmall,
                modifier = Modifier
                    .clickable { onEditClick(state) }
                    .padding(horizontal = Dimens.spaceMd, vertical = Dimens.spaceXs)
            )
        }
    }
}
