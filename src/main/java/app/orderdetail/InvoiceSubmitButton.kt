/*
 * Renders a text button for an invoice that is enabled only when the required fields are filled
 * in. kind picks both the validation rule and the button label.
 */
package app.orderdetail

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.aftersale.OrdersComposables
import app.ui.lambda.ComposableContentFunction
import app.ui.lambda.ComposableFunction2

class InvoiceSubmitButton(
    val onSubmit: ComposableContentFunction,
    val invoiceType: MutableState<String>,
    val title: MutableState<String>,
    val taxId: MutableState<String>,
    val email: MutableState<String>,
    val kind: Int,
) : ComposableFunction2 {
    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        // The callback is remembered with onSubmit as its only key, so it keeps the states and
        // kind it captured until onSubmit changes. The two branches differ only in passing kind as
        // 0 or 1.
        val callback = remember(onSubmit) {
            if (kind == 0) {
                AddressCardLambda(onSubmit, invoiceType, title, taxId, email, 0)
            } else {
                AddressCardLambda(onSubmit, invoiceType, title, taxId, email, 1)
            }
        }
        // kind 0 asks for a tax id unless the type is exactly "PERSONAL", while other kinds ask
        // for one only when the type is exactly "COMPANY". For example, with type "" and a blank
        // taxId, kind 0 is disabled and kind 1 is enabled.
        val enabled = if (kind == 0) {
            (!title.value.isBlank()) && (!email.value.isBlank()) && (invoiceType.value == "PERSONAL" || !taxId.value.isBlank())
        } else {
            (!title.value.isBlank()) && (!email.value.isBlank()) && (invoiceType.value != "COMPANY" || !taxId.value.isBlank())
        }
        val content = if (kind == 0) ComposableSingletons.orderDetailLambda18 else OrdersComposables.orderDetailLambda19
        TextButton(callback, enabled = enabled, content = content)
    }
}
