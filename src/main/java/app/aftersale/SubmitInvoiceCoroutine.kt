/*
 * Requests an invoice for an order through the repository and reports either a fixed success
 * message or the failure's message, with a fallback, to onResult.
 */
package app.aftersale

import app.shop.OrderRepository

suspend fun submitInvoiceCoroutine(
    orderId: String, companyName: String, trackingNo: String, remark: String, imageUrl: String, onResult: ToastCallback
) {
    val result = runCatching {
        OrderRepository.requestInvoice(orderId, companyName, trackingNo, remark, imageUrl)
    }
    if (result.isSuccess) onResult(true, "开票申请已提交")
    result.onFailure { onResult(false, it.message ?: "提交失败，请稍后重试") }
}
