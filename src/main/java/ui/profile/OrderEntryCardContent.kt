/*
 * Draws a horizontal row of order-status entries, each an icon with a label beneath it, an
 * optional count badge, and a tap handler that reports that entry's status. The class holds the
 * entries, the orders to count and the click callback, and invoke emits the whole row. For each
 * entry it counts matching orders, stacks the badge over the icon in a Box, then adds a spacer and
 * the label. The badge only appears when that count is positive.
 */
package ui.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.model.Order
import app.model.OrderStatus
import ui.theme.Dimens

/**
 * badgeCounts holds orders rather than numbers, and each entry's count is derived from it when the
 * row is composed. If two entries share a status, both show the same count.
 */
private class OrderEntryCardContent(
    private val entries: List<Triple<ImageVector, String, OrderStatus>>,
    private val badgeCounts: List<Order>,
    private val onEntryClick: (OrderStatus) -> Unit,
) {
    @Composable
    fun invoke() {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 0.dp, vertical = Dimens.entryRowPadding),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            entries.forEach { (icon, label, status) ->
                // Number of orders in this entry's status, shown as a badge on the icon
                val count = badgeCounts.count { order -> order.status == status }
                // weight(1f) gives every entry an equal share of the row width, so four entries
                // each take a quarter. The whole column, label included, is the tap target.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .clickable(onClick = { onEntryClick(status) }),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Top,
                ) {
                    // The Box lets the badge sit on top of the icon. The badge is aligned
                    // separately to the top-right corner.
                    Box(
                        contentAlignment = Alignment.TopStart,
                    ) {
                        Icon(
                            imageVector = icon,
                            contentDescription = label,
                            modifier = Modifier.size(26.dp),
                            tint = MaterialTheme.colorScheme.primary,
                        )
                        if (count > 0) {
                            // The offset moves the badge 10dp right and 6dp up, so it hangs past
                            // the icon's corner instead of covering it.
                            Box(
                                modifier = Modifier
                                    .align(Alignment.TopEnd)
                                    .offset(x = 10.dp, y = (-6).dp)
                                    .background(Color(0xFFE23D3D), CircleShape)
                                    .padding(horizontal = 5.dp, vertical = 1.dp),
                            ) {
                                // Counts above 99 are capped, so 150 shows "99+" and 7 shows "7".
                                Text(
                                    text = if (count > 99) "99+" else count.toString(),
                                    color = Color.White,
                                    fontSize = 10.sp,
                                    fontWeight = FontWeight.SemiBold,
                                )
                            }
                        }
                    }
                    Spacer(modifier = Modifier.height(Dimens.iconLabelGap))
                    Text(
                        text = label,
                        color = MaterialTheme.colorScheme.onSurface,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
        }
    }
}
