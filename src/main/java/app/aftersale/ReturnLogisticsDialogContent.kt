/*
 * Renders the form for return shipment details: an instruction line, then fields for courier
 * company and tracking number. Each field displays a caller-owned MutableState and sends edits
 * through a remembered FieldUpdater built for that state. The entered text therefore lives in the
 * caller's state rather than in this composable, and it persists across recompositions.
 */
package app.aftersale

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.address.ui.FieldUpdater
import ui.theme.Dimens

@Composable
fun ReturnLogisticsDialogContent(
    logisticsCompany: MutableState<String>,
    trackingNumber: MutableState<String>
) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Text(text = "请先寄回商品，再填写快递公司与单号", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
        Spacer(Modifier.height(Dimens.itemSpacing))
        // singleLine keeps the company name on one row. The label and placeholder slots both come
        // from OrdersScreenSlots.
        OutlinedTextField(
            value = logisticsCompany.value,
            onValueChange = remember { FieldUpdater(logisticsCompany, 22) },
            modifier = Modifier.fillMaxWidth(),
            label = OrdersScreenSlots.courierCompanyLabel,
            placeholder = OrdersScreenSlots.courierCompanyPlaceholder,
            singleLine = true
        )
        Spacer(Modifier.height(Dimens.itemSpacing))
        // Unlike the company field, this field has a label but no placeholder. This composable
        // does no format or length check on the tracking number.
        OutlinedTextField(
            value = trackingNumber.value,
            onValueChange = remember { FieldUpdater(trackingNumber, 23) },
            modifier = Modifier.fillMaxWidth(),
            label = OrdersScreenSlots.trackingNumberLabel,
            singleLine = true
        )
    }
}
