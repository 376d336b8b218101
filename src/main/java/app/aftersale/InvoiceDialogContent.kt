/*
 * Renders the invoice form and writes each edit straight into four MutableState holders owned by
 * the caller, so the caller reads the current values without any callback. The invoice type is
 * kept as the string "PERSONAL" or "COMPANY". Any other value leaves both chips unselected and
 * hides the tax number field.
 */
package app.aftersale

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.ui.components.ChipComponents.Chip
import ui.theme.Dimens

@Composable
fun InvoiceDialogContent(
    invoiceType: MutableState<String>,
    invoiceTitle: MutableState<String>,
    taxNumber: MutableState<String>,
    invoiceEmail: MutableState<String>
) {
    Column {
        Row(
            horizontalArrangement = Arrangement.spacedBy(
                space = Dimens.itemSpacing
            )
        ) {
            // Clicking a chip overwrites invoiceType. This moves the selection, and setting it to
            // "COMPANY" makes the tax number field appear on the next recomposition.
            Chip(
                text = "个人",
                selected = invoiceType.value == "PERSONAL",
                onClick = { invoiceType.value = "PERSONAL" },
            )
            Chip(
                text = "企业",
                selected = invoiceType.value == "COMPANY",
                onClick = { invoiceType.value = "COMPANY" },
            )
        }
        Spacer(Modifier.height(Dimens.itemSpacing))
        // singleLine stops the title from taking line breaks; the other fields set it the same
        // way.
        OutlinedTextField(
            value = invoiceTitle.value,
            onValueChange = { invoiceTitle.value = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("发票抬头") },
            singleLine = true
        )
        // The tax number is only asked for company invoices
        if (invoiceType.value == "COMPANY") {
            // Switching back to "PERSONAL" only hides this field, and taxNumber keeps whatever was
            // typed, so the caller decides whether to use it.
            Spacer(Modifier.height(Dimens.itemSpacing))
            OutlinedTextField(
                value = taxNumber.value,
                onValueChange = { taxNumber.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("税号") },
                singleLine = true
            )
        }
        // The same Dimens.itemSpacing separates the chips horizontally and every field vertically.
        Spacer(Modifier.height(Dimens.itemSpacing))
        OutlinedTextField(
            value = invoiceEmail.value,
            onValueChange = { invoiceEmail.value = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("邮箱") },
            singleLine = true
        )
    }
}
