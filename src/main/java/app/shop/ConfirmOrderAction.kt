package app.shop

import app.api.ApiClient

/** Confirms an order on the server and replaces it in [OrderRepository] with the returned copy. */
class ConfirmOrderAction(private val orderId: String) {
    /**
     * Any failure, whether network or parsing, is swallowed, and the cached list is left
     * unchanged.
     */
    suspend fun run() {
        runCatching {
            val data = ApiClient.postJson("/orders/$orderId/confirm", null)
            val updated = JsonParsers.parseOrder(data.jsonObj())
            // Only an order already in the list is replaced. An unknown id adds nothing.
            OrderRepository.orders.value = OrderRepository.orders.value.map { if (it.id == orderId) updated else it }
        }
    }
}
