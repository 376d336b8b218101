/*
 * Sends one invoice request for an order, with the type, title, tax number and email passed as
 * plain strings. The outcome is reported only as a text message through onMessage.
 */
package app.orderdetail

import app.model.Order
import app.shop.OrderRepository
import app.ui.lambda.StringCallback
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.invoiceRequestCoroutine(
    order: Order,
    type: String,
    title: String,
    taxId: String,
    email: String,
    onMessage: StringCallback,
) {
    // A failure thrown by requestInvoice is caught here and turned into a message, so it does not
    // leave this coroutine.
    runCatching {
        OrderRepository.requestInvoice(
            orderId = order.id,
            titleType = type,
            title = title,
            taxNo = taxId,
            email = email,
        )
    }.onSuccess {
        onMessage("\u5F00\u7968\u7533\u8BF7\u5DF2\u63D0\u4EA4")
    }.onFailure {
        // A fixed fallback text is used when the exception has no message.
        onMessage(it.message ?: "\u63D0\u4EA4\u5931\u8D25")
    }
}
