/*
 * Sends a two-string submission to one of two coroutine jobs chosen by kind, after first setting
 * the submitting flag to false. Both jobs get the same repository, result state and completion
 * callback. The work is launched in the supplied scope, so invoke returns before it finishes.
 */
package app.orderdetail

import androidx.compose.runtime.MutableState
import app.model.Order
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ReturnSubmitAction(
    private val scope: CoroutineScope,
    private val submitting: MutableState<Boolean>,
    private val repository: Order,
    private val onDone: (String) -> Unit,
    private val resultState: MutableState<Order?>,
    private val kind: Int
) : (String, String) -> Unit {
    // kind 0: first is the refund reason and second the type; otherwise the company and the number
    override fun invoke(first: String, second: String) {
        when (this.kind) {
            0 -> {
                this.submitting.value = false
                val action = RefundApplyAction(this.repository, first, second, this.onDone, this.resultState)
                this.scope.launch { action(this) }
            }

            else -> {
                this.submitting.value = false
                val action = ReturnGoodsSubmit(this.repository, first, second, this.onDone, this.resultState)
                // Passed directly as the launch block, so ReturnGoodsSubmit runs with the new
                // coroutine as its receiver.
                this.scope.launch(block = action)
            }
        }
    }
}
