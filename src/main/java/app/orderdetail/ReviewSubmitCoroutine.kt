/*
 * Submits review drafts for an order. Only after that succeeds does it start an invoice
 * submission, passing submitState in the position where invoiceSubmitCoroutine passes taxId.
 */
package app.orderdetail

import androidx.compose.runtime.MutableState
import app.model.Order
import app.shop.OrderRepository
import app.ui.lambda.StringCallback
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.reviewSubmitCoroutine(
    order: Order,
    drafts: List<Any?>,
    anonymous: Boolean,
    onMessage: StringCallback,
    title: String,
    invoiceType: MutableState<String>,
    submitState: MutableState<String>,
) {
    runCatching {
        OrderRepository.submitReviews(
            orderId = order.id,
            drafts = drafts,
            anonymous = anonymous,
        )
    }.onSuccess {
        onMessage("\u4F7F\u7528\u611F\u53D7\u5DF2\u63D0\u4EA4\uFF0C\u611F\u8C22\u4F60\u7684\u5206\u4EAB")
        // This call is inside onSuccess and outside runCatching, so an exception thrown here
        // propagates to the caller instead of reaching onFailure.
        InvoiceSubmitter.submit(title, invoiceType, onMessage, submitState)
    }.onFailure {
        // Only failures from submitReviews arrive here, and a fixed text is used when the
        // exception has no message.
        onMessage(it.message ?: "\u63D0\u4EA4\u5931\u8D25")
    }
}
