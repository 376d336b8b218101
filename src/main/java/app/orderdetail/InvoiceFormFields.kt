/*
 * Draws an invoice form whose four text states belong to the caller, so whatever the user types
 * stays available after this composable returns. Two chips show which of "PERSONAL" or "COMPANY"
 * is in invoiceType, and each chip's onSelect is a StateUpdateAction bound to that state. The text
 * fields write back through FieldUpdater. Because invoiceType.value is read during composition,
 * any change to it recomposes the form and can show or hide the company field.
 */
package app.orderdetail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.address.ui.FieldUpdater
import app.ui.actions.StateUpdateAction
import app.ui.components.ChipComponents
import app.ui.lambda.ComposableFunction2
import ui.theme.Dimens

/**
 * Each field is a shared MutableState that other composables may also read, such as the submit
 * button's enable check.
 */
class InvoiceFormFields(
    val invoiceType: MutableState<String>,
    val title: MutableState<String>,
    val companyName: MutableState<String>,
    val email: MutableState<String>,
) : ComposableFunction2 {
    @Composable
    override fun invoke(composer: Composer, changed: Int) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(Dimens.itemSpacing),
                    verticalAlignment = Alignment.Top
                ) {
                    // The chip is marked selected only on an exact string match, so an empty or
                    // unknown type leaves both chips unselected.
                    ChipComponents.Chip(
                        text = "\u4E2A\u4EBA",
                        selected = invoiceType.value == "PERSONAL",
                        onSelect = remember { StateUpdateAction(invoiceType, 24) }
                    )
                    ChipComponents.Chip(
                        text = "\u4F01\u4E1A",
                        selected = invoiceType.value == "COMPANY",
                        onSelect = remember { StateUpdateAction(invoiceType, 25) }
                    )
                }
                Spacer(modifier = Modifier.height(Dimens.sectionSpacing))
                OutlinedTextField(
                    value = title.value,
                    onValueChange = remember { FieldUpdater(title, 13) },
                    label = ComposableSingletons.titleLabel,
                    singleLine = true
                )
                // The company field is composed only while the type is exactly "COMPANY". When it
                // is hidden, companyName keeps its text because the state lives outside this
                // class, but its remembered FieldUpdater is dropped and is built again when the
                // field reappears.
                if (invoiceType.value == "COMPANY") {
                    Spacer(modifier = Modifier.height(Dimens.itemSpacing))
                    OutlinedTextField(
                        value = companyName.value,
                        onValueChange = remember { FieldUpdater(companyName, 14) },
                        label = ComposableSingletons.companyLabel,
                        singleLine = true
                    )
                }
                Spacer(modifier = Modifier.height(Dimens.itemSpacing))
                OutlinedTextField(
                    value = email.value,
                    onValueChange = remember { FieldUpdater(email, 15) },
                    label = ComposableSingletons.emailLabel,
                    singleLine = true
                )
            }
    }
}
