/*
 * A single UI test that goes from the cart through checkout to the cashier page and checks the
 * saved order. Before the app starts the server gets two cart lines (128 + 79), two addresses with
 * 张三 the default, and the claimed 满99减10 coupon. The test changes the address, applies the coupon
 * and the points and adds a remark, checking the payable amount after each step. It then reads the
 * newest order from /orders and compares it with those choices.
 */
package com.ixdanex.store.feature.checkout

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import com.ixdanex.store.MainActivity
import com.ixdanex.store.StoreRule
import com.ixdanex.store.data.remote.ApiClient
import com.ixdanex.store.waitForText
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import text.PriceFormatter

@RunWith(RobolectricTestRunner::class)
class CheckoutScreenTest {
    /**
     * Passed to StoreRule and used as the phone of both seeded addresses.
     */
    private val phone = "13800008501"
    @get:Rule(order = 0) val store = StoreRule(phone)

    /** Before the app starts: two cart lines (128 + 79), two addresses (张三 the default), the 满99减10 coupon. */
    @get:Rule(order = 1) val shop = object : ExternalResource() {
        override fun before() = runBlocking<Unit> {
            ApiClient.post("/cart/add", JSONObject().put("productId", "p402").put("specs", JSONObject()).put("quantity", 1))
            ApiClient.post("/cart/add", JSONObject().put("productId", "p501").put("specs", JSONObject().put("口味", "鸡肉味")).put("quantity", 1))
            for ((name, detail) in listOf("张三" to "世纪大道 1 号", "李四" to "南京东路 2 号")) {
                ApiClient.post("/addresses", JSONObject().put("name", name).put("phone", phone)
                    .put("region", "上海市 浦东新区").put("detail", detail).put("isDefault", name == "张三"))
            }
            // Claims coupon t1, the 满99减10 coupon that checkout later offers.
            ApiClient.post("/coupons/t1/claim")
        }
    }

    @get:Rule(order = 2) val compose = createAndroidComposeRule<MainActivity>()

    /**
     * Formats [amount] with the app's own PriceFormatter, so the match does not depend on how
     * prices are printed.
     */
    private fun shows(amount: Double) = compose.waitForText(PriceFormatter.format(amount))

    @Test
    fun checkoutShowsTheOrderTakesChoicesAndSubmitsIt() {
        compose.waitForText("购物车")
        compose.onNodeWithText("购物车").performClick()
        // Both seeded lines are selected, so checkout counts 2.
        compose.onNodeWithText("结算(2)").performClick()

        // The default address, the selected lines and their amounts.
        compose.waitForText("确认订单")
        compose.waitForText("张三")
        compose.waitForText("釉下彩陶瓷餐具 16件套")
        compose.waitForText("全价冻干猫粮 2kg")
        // 128 + 79 = 207 before any discount.
        shows(207.0)

        // Another address and the coupon, picked on their pages, come back to checkout.
        compose.onNodeWithText("张三").performClick()
        compose.waitForText("李四")
        compose.onNodeWithText("李四").performClick()
        compose.waitForText("确认订单")
        compose.waitForText("李四")
        compose.onNodeWithText("1张可用").performClick()
        compose.waitForText("不使用优惠券")
        compose.onNodeWithText("全场满99减10").performClick()
        compose.waitForText("确认订单")
        // 207 is above the 99 threshold, so the coupon takes off 10: 197.
        shows(197.0)

        // Points: 200 at the server's 0.01 a point.
        compose.onNodeWithText("可用积分 200").performScrollTo().performClick()
        compose.waitForText("-" + PriceFormatter.format(2.0))
        // 197 - 2 = 195.
        shows(195.0)

        // onNode fails on more than one match, so the remark must be the only text field on
        // checkout.
        compose.onNode(hasSetTextAction()).performScrollTo().performTextInput("请放门口")
        compose.onNodeWithText("提交订单").performClick()
        compose.waitForText("收银台")

        // Takes the first entry of the server's /orders list as the order just submitted.
        val order = runBlocking { ApiClient.asArray(ApiClient.get("/orders")).getJSONObject(0) }
        // The cashier page shows the same order id the server holds.
        compose.waitForText("订单号：" + order.getString("id"))
        assertEquals("李四", order.getJSONObject("address").getString("name"))
        // The server stored the same 195 that checkout showed.
        assertEquals(195.0, order.getDouble("payAmount"), 0.001)
        assertEquals(200, order.getInt("pointsUsed"))
        assertEquals("请放门口", order.getString("buyerRemark"))
    }
}
