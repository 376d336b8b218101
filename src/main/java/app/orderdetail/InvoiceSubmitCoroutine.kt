/*
 * Suspending wrapper that passes its four arguments, in the same order, to
 * InvoiceSubmitter.submit.
 */
package app.orderdetail

import androidx.compose.runtime.MutableState
import app.ui.lambda.StringCallback

suspend fun invoiceSubmitCoroutine(
    title: String,
    invoiceType: MutableState<String>,
    onResult: StringCallback,
    taxId: MutableState<String>,
) {
    InvoiceSubmitter.submit(title, invoiceType, onResult, taxId)
}
