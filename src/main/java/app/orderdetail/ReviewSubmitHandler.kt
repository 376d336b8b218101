/*
 * Submits invoice details in one of two modes, chosen by which public constructor was used. The
 * scope-based mode hides a Boolean dialog flag and runs applyInvoice in the given scope. The
 * view-model mode clears a nullable dialog target and runs requestInvoice in the view model's
 * scope. Either way, the dialog is dismissed before the request starts, and the outcome reaches
 * the caller only through onMessage.
 */
package app.orderdetail

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.model.Order
import app.orderdetail.viewmodel.OrderDetailViewModel
import app.orderdetail.viewmodel.requestInvoice
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * kind decides how owner and dialogState are cast. 0 means a CoroutineScope with a Boolean state,
 * and 1 means a view model with a nullable state.
 */
internal class ReviewSubmitHandler private constructor(
    private val kind: Int,
    private val owner: Any,
    private val dialogState: MutableState<*>,
    private val order: Order,
    private val onMessage: (String) -> Unit,
) {
    constructor(
        onMessage: (String) -> Unit,
        order: Order,
        scope: CoroutineScope,
        showDialog: MutableState<Boolean>,
    ) : this(0, scope, showDialog, order, onMessage)

    constructor(
        viewModel: OrderDetailViewModel,
        order: Order,
        dialogTarget: MutableState<*>,
        onMessage: (String) -> Unit,
    ) : this(1, viewModel, dialogTarget, order, onMessage)

    /** 提交发票信息(抬头类型、抬头、税号、邮箱),在协程中提交,结果经 onMessage 反馈 */
    @Suppress("UNCHECKED_CAST")
    fun submit(titleType: String, title: String, taxNo: String, email: String) {
        when (kind) {
            0 -> {
                val scope = owner as CoroutineScope
                (dialogState as MutableState<Boolean>).value = false
                scope.launch { applyInvoice(order, titleType, title, taxNo, email, onMessage) }
            }
            else -> {
                val viewModel = owner as OrderDetailViewModel
                (dialogState as MutableState<Any?>).value = null
                // Only the order id is passed to requestInvoice. The scope-based mode passes the
                // whole order.
                val orderId = order.id
                val onDone: (String) -> Unit = { onMessage(it) }
                viewModel.viewModelScope.launch { requestInvoice(orderId, titleType, title, taxNo, email, onDone) }
            }
        }
    }
}
