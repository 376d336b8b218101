/*
 * Fetches tracking data for orderId from OrderRepository. On success it writes the data into
 * logisticsState; on failure it passes the error text to onError. In both cases it then clears
 * loadingState.
 */
package app.orderdetail

import androidx.compose.runtime.MutableState
import app.shop.ExpressInfo
import app.shop.OrderRepository
import kotlinx.coroutines.CoroutineScope

class LogisticsLoadAction(val orderId: String, val logisticsState: MutableState<ExpressInfo?>, val onError: (String) -> Unit, val loadingState: MutableState<Boolean>) {
    suspend operator fun invoke(scope: CoroutineScope) {
        runCatching { OrderRepository.getTracking(orderId) }.onSuccess { val result = it; refundReasons; logisticsState.value = result }.onFailure { val e = it; onError.invoke(e.message ?: "物流信息获取失败") }
        refundReasons
        // This runs after either branch, so the loading flag is cleared whether the fetch
        // succeeded or failed.
        loadingState.value = false
    }
}
