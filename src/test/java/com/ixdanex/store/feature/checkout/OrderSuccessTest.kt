/*
 * Walks the app from the cart through checkout and payment to the success screen. It then checks
 * the shown order number against the server and tries both of the screen's exits. The rules run in
 * order: first sign-in; then a cart line, an address and PaidAlipay.install with the server's URL;
 * then the activity launch. PaidAlipay.uninstall runs after the test.
 */
package com.ixdanex.store.feature.checkout

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.espresso.Espresso.pressBack
import com.alipay.sdk.app.PaidAlipay
import com.ixdanex.store.MainActivity
import com.ixdanex.store.StoreRule
import com.ixdanex.store.data.remote.ApiClient
import com.ixdanex.store.waitForText
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OrderSuccessTest {
    private val phone = "13800008601"
    @get:Rule(order = 0) val store = StoreRule(phone)
    @get:Rule(order = 1) val shop = object : ExternalResource() {
        override fun before() = runBlocking<Unit> {
            ApiClient.post("/cart/add", JSONObject().put("productId", "p402").put("specs", JSONObject()).put("quantity", 1))
            // No default flag is sent, yet checkout still reaches 确认订单 and submits with this
            // address.
            ApiClient.post("/addresses", JSONObject().put("name", "张三").put("phone", phone)
                .put("region", "上海市 浦东新区").put("detail", "世纪大道 1 号"))
            PaidAlipay.install(store.server.url)
        }
    }
    @get:Rule(order = 2) val compose = createAndroidComposeRule<MainActivity>()

    @After
    fun alipayBackToUnpaid() = PaidAlipay.uninstall()

    @Test
    fun orderSuccessShowsTheOrderAndLeadsToOrdersOrBackToShopping() {
        compose.waitForText("购物车")
        compose.onNodeWithText("购物车").performClick()
        compose.onNodeWithText("结算(1)").performClick()
        compose.waitForText("确认订单")
        compose.onNodeWithText("提交订单").performClick()
        compose.waitForText("支付宝")
        compose.onNodeWithText("支付宝").performClick()
        compose.onNodeWithText("确认支付", substring = true).performClick()

        // Allows 15 s for the payment step to finish.
        compose.waitForText("下单成功", 15_000)
        // This account's only order sits at index 0.
        val orderId = runBlocking { ApiClient.asArray(ApiClient.get("/orders")).getJSONObject(0).getString("id") }
        compose.onNodeWithText("订单号：$orderId").assertExists()

        compose.onNodeWithText("查看订单").performClick()
        compose.waitForText("我的订单")
        compose.waitForText(orderId)
        // Back from the order list returns to the success screen, not to checkout.
        pressBack()
        compose.waitForText("下单成功")
        compose.onNodeWithText("继续购物").performClick()
        compose.waitForText("个护焕新节")
    }
}
