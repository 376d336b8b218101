package com.ixdanex.store.feature.orders

import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.ixdanex.store.StoreRule
import com.ixdanex.store.data.model.Order
import com.ixdanex.store.data.remote.ApiClient
import com.ixdanex.store.data.repository.parseOrder
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.json.JSONObject

/** Orders the signed-in test phone places on the stub server, and pays as its payment provider would. */
class OrderPlacer(private val store: StoreRule) {
    /** An order of the first product, placed as checkout's buy-now places it, to the phone's address. */
    fun placeOrder(): Order = runBlocking {
        if (ApiClient.asArray(ApiClient.get("/addresses")).length() == 0) {
            ApiClient.post("/addresses", JSONObject().put("name", "林小鹿").put("phone", "13800138000").put("region", "广东省 深圳市 南山区").put("detail", "科技园一路 1 号"))
        }
        val addressId = ApiClient.asArray(ApiClient.get("/addresses")).getJSONObject(0).getString("id")
        val productId = ApiClient.asArray(ApiClient.get("/products")).getJSONObject(0).getString("id")
        val body = JSONObject().put("addressId", addressId).put("buyNow", JSONObject().put("productId", productId).put("quantity", 1))
        parseOrder(ApiClient.asObject(ApiClient.post("/orders", body)))
    }

    /** Prepays [order] with Alipay, then sends Alipay's notice to the server, as a payment made in Alipay does. */
    fun pay(order: Order) = runBlocking {
        val prepay = ApiClient.asObject(ApiClient.post("/orders/${order.id}/prepay", JSONObject().put("channel", "alipay")))
        val amount = String.format(Locale.US, "%.2f", prepay.getDouble("amount"))
        ApiClient.post("/pay/notify/alipay", JSONObject().put("out_trade_no", order.id).put("total_amount", amount))
    }

    fun cancel(order: Order) = runBlocking { ApiClient.post("/orders/${order.id}/cancel") }

    /** The order as the server has it now. */
    fun serverOrder(orderId: String): JSONObject = runBlocking { ApiClient.asObject(ApiClient.get("/orders/$orderId")) }

    /** The shop ships paid orders at once while [block] runs. */
    fun <T> shippingAtOnce(block: () -> T): T {
        val delay = store.server.merchantDelayMillis
        store.server.merchantDelayMillis = 0
        try {
            return block()
        } finally {
            store.server.merchantDelayMillis = delay
        }
    }
}

/** From the start through the bottom bar's 我的 and the profile's order entry to the orders page. */
fun ComposeTestRule.openOrders() {
    waitUntil(15_000) { onAllNodesWithText("我的").fetchSemanticsNodes().isNotEmpty() }
    onNodeWithText("我的").performClick()
    waitUntil(10_000) { onAllNodesWithText("待付款").fetchSemanticsNodes().isNotEmpty() }
    onNodeWithText("待付款").performClick()
    waitUntil(10_000) { onAllNodesWithText("我的订单").fetchSemanticsNodes().isNotEmpty() }
}
