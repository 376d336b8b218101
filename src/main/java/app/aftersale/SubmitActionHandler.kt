/*
 * Submits a two-string after-sale request chosen by mode: a refund, or a return shipment. Each
 * call nulls the pending state, then launches a coroutine in the view model's scope that calls the
 * order repository and reports the outcome message through a ToastCallback wrapping onSuccess.
 */
package app.aftersale

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.model.Order
import app.shop.OrderRepository

class SubmitActionHandler(
    viewModel: BodyLambda,
    order: Order,
    pendingState: MutableState<Any?>,
    onSuccess: (String) -> Unit,
    mode: Int
) : Function2<String, String, Unit> {
    override fun invoke(first: String, second: String) {
        // Mode 0 sends first and second to refundOrder; every other mode sends them to
        // requestReturn.
        when (this.mode) {
            0 -> {
                pendingState.value = null
                val orderId = order.id
                val resultCallback =
                    ToastCallback(
                        mode = 2,
                        onMessage = onSuccess
                    )
                viewModel.viewModelScope.launch {
                    val result = runCatching {
                        OrderRepository.refundOrder(orderId, first, second)
                    }
                    // A true second component means the refund already went through; otherwise
                    // second equal to RETURN_REFUND selects the ship-it-back instructions, and any
                    // other value selects the awaiting-review message.
                    result.onSuccess { (_, refunded) ->
                        val msg = when {
                            refunded -> "已自动退款，款项将原路退回"
                            second == "RETURN_REFUND" -> "退货申请已提交，商家同意后请寄回商品并填写物流单号"
                            else -> "退款申请已提交，请等待商家审核"
                        }
                        resultCallback(true, msg)
                    }
                    // Exceptions are captured by runCatching, so a failure reports its message, or
                    // a fixed fallback when the message is null.
                    result.onFailure { resultCallback(false, it.message ?: "申请失败，请稍后重试") }
                }
            }

            else -> {
                pendingState.value = null
                val orderId = order.id
                val resultCallback =
                    ToastCallback(onSuccess, 0)
                viewModel.viewModelScope.launch {
                    val result = runCatching {
                        OrderRepository.requestReturn(orderId, first, second)
                    }
                    result.onSuccess { resultCallback(true, "退货物流已提交") }
                    result.onFailure { resultCallback(false, it.message ?: "提交失败，请稍后重试") }
                }
            }
        }
    }

    private val mode = mode
    private val viewModel = viewModel
    private val order = order
    private val pendingState = pendingState
    private val onSuccess = onSuccess
}
