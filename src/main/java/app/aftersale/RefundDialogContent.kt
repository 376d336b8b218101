/*
 * Renders the body of an after-sale request dialog. It shows two chips for choosing the refund
 * type, a read-only reason field that opens a dropdown, and hint lines that depend on the current
 * choices. The caller owns all three MutableState values. This code reads them for display and
 * passes them to remembered action objects and to ReasonMenuContent, so a change to any of them
 * recomposes the parts that read it.
 */
package app.aftersale

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.orderdetail.StateSetAction
import app.ui.components.Chip
import lottery.LotteryLambdaSwitch
import ui.theme.Dimens
import util.StringUtils

@Composable
fun RefundDialogContent(
    refundType: MutableState<String>,
    refundReason: MutableState<String>,
    menuExpanded: MutableState<Boolean>
) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Text(text = "售后类型", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
        Spacer(Modifier.height(Dimens.itemSpacing))
        Row(
            horizontalArrangement = Arrangement.spacedBy(Dimens.itemSpacing),
            verticalAlignment = Alignment.Top
        ) {
            // A chip counts as selected only when refundType holds its exact string, so any other
            // value, such as an empty one, leaves both chips unselected. The remember call keeps
            // one action instance per chip across recompositions.
            Chip(
                "仅退款",
                refundType.value == "REFUND_ONLY",
                remember { StateSetAction(refundType, 13) }
            )
            Chip(
                "退货退款",
                refundType.value == "RETURN_REFUND",
                remember { StateSetAction(refundType, 14) }
            )
        }
        // The return instructions appear only while the type is "RETURN_REFUND" and disappear when
        // it switches back.
        if (refundType.value == "RETURN_REFUND") {
            Spacer(Modifier.height(Dimens.hintSpacing))
            Text(
                text = "商家同意后请寄回商品并填写退货物流单号",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
        }
        Spacer(Modifier.height(Dimens.sectionSpacing))
        Text(text = "退款原因", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
        Spacer(Modifier.height(Dimens.itemSpacing))
        // The overlay is declared after the field, so it is drawn above it and receives the taps.
        // matchParentSize makes it cover exactly the area the field gives this Box.
        Box(contentAlignment = Alignment.TopStart) {
            // Read-only field; the reason is picked from the dropdown menu below
            OutlinedTextField(
                value = refundReason.value,
                onValueChange = remember { LotteryLambdaSwitch(12) },
                modifier = Modifier.fillMaxWidth(),
                readOnly = true,
                placeholder = OrdersScreenSlots.refundReasonPlaceholder,
                trailingIcon = OrdersScreenSlots.refundReasonTrailingIcon
            )
            // Transparent overlay that opens the menu when the field is tapped
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .clickable(onClick = remember { StateSetAction(menuExpanded, 15) })
            )
            // Because the menu sits inside the same Box, it is positioned relative to the field.
            // Its visibility depends only on menuExpanded, and dismissal uses its own remembered
            // action, separate from the overlay's.
            DropdownMenu(expanded = menuExpanded.value, onDismissRequest = remember { StateSetAction(menuExpanded, 16) }) {
                ReasonMenuContent(menuExpanded, refundReason)
            }
        }
        // Both conditions must hold. With a reason of "damaged" and the type "REFUND_ONLY", the
        // note shows. The same reason with "RETURN_REFUND", or a blank reason with either type,
        // hides it.
        if (!StringUtils.isBlank(refundReason.value) && refundType.value == "REFUND_ONLY") {
            Spacer(Modifier.height(Dimens.itemSpacing))
            Text(
                text = "付款后 5 分钟内且商家未发货，将自动退款",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}
