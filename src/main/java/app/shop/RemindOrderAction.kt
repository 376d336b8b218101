/*
 * Posts a reminder for one order and records its timestamp in OrderRepository.reminders, keyed by
 * order id; failures are swallowed by runCatching, leaving reminders unchanged.
 */
package app.shop

import app.api.ApiClient

/**
 * 订单提醒 action。
 */
class RemindOrderAction(
    private val orderId: String
) {
    suspend operator fun invoke() {
        runCatching {
            ApiClient.postJson("/orders/$orderId/remind", null)
                .let { resp ->
                    val remindedAt = ApiClient.asJsonObject(resp).optLong("remindedAt", System.currentTimeMillis())
                    OrderRepository.reminders.value =
                        OrderRepository.reminders.value + (orderId to remindedAt)
                }
        }
    }
}
