/*
 * A StringCallback that, by kind, fills a lazy list from a shared state, handles a created order,
 * or handles a refresh result. The state is read as a list in kind 0 but set to false in the
 * others, so each instance's state must hold what its kind expects.
 */
package aftersale

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import app.analytics.EventLogger
import app.model.Order
import app.ui.lambda.StringCallback
import app.ui.list.ItemKeySelector

class OrderListContent(val callback: StringCallback, val state: MutableState<Any?>, val kind: Int) : StringCallback {
    constructor(state: MutableState<Any?>, callback: StringCallback) : this(callback, state, 0)

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = value as LazyListScope
                val entries = state.value as List<Any?>
                // Each entry becomes a ListItemRow sharing the same callback, keyed by
                // ItemKeySelector(12).
                scope.items(entries, key = ItemKeySelector(12)) { entry -> ListItemRow(entry, callback) }
            }
            1 -> {
                val order = value as Order
                // The flag is cleared and the event logged before the id is passed on.
                state.value = false
                val orderId = order.id
                EventLogger.logEvent("order_create", mapOf("orderId" to orderId))
                callback.invoke(orderId)
            }
            else -> {
                val success = value as Boolean
                state.value = false
                // Only a failed refresh sends the error text to callback; success just clears the
                // flag.
                if (!success) {
                    callback.invoke("刷新失败，请检查网络后重试")
                }
            }
        }
        return Unit
    }
}
