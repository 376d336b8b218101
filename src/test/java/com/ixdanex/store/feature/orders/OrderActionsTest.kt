/*
 * Places orders for the signed-in phone straight through the API with OrderPlacer, then works each
 * order card's actions on the orders page. Each result is checked on the stub server through
 * serverOrder. Every test puts its own order into a given state (unpaid, paid, shipped or
 * cancelled) before calling openOrders, so the card shows the buttons for that state.
 */
package com.ixdanex.store.feature.orders

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.ixdanex.store.MainActivity
import com.ixdanex.store.StoreRule
import com.ixdanex.store.data.remote.ApiClient
import com.ixdanex.store.waitForText
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Each test's order is the newest, so its card is the first one on the list. */
@RunWith(RobolectricTestRunner::class)
class OrderActionsTest {
    @get:Rule(order = 0) val store = StoreRule("13900001002")
    /**
     * Built with the test object, before any rule runs. It only keeps the StoreRule and makes its
     * calls from inside test bodies.
     */
    private val session = OrderPlacer(store)
    @get:Rule(order = 1) val compose = createAndroidComposeRule<MainActivity>()

    private fun status(orderId: String) = session.serverOrder(orderId).getString("status")

    /**
     * Takes the first match, which the class comment ties to the newest order.
     */
    private fun tap(text: String) = compose.onAllNodesWithText(text).onFirst().performClick()

    @Test
    fun pendingOrderOpensPaymentAndCanBeCancelled() {
        val order = session.placeOrder()
        compose.openOrders()
        compose.waitForText(order.id)

        tap("去支付")
        compose.waitForText("收银台")
        compose.onNodeWithContentDescription("返回").performClick()
        // Going back from the cashier returns to the list with the order still there.
        compose.waitForText(order.id)

        tap("取消订单")
        // Polls the server rather than the screen, so the cancel is known to have reached it; the
        // card's 再次购买 button follows.
        compose.waitUntil(10_000) { status(order.id) == "CANCELLED" }
        compose.waitForText("再次购买")
    }

    @Test
    fun shippedOrderCanBeConfirmed() {
        val order = session.placeOrder()
        session.pay(order)
        // The merchant delay is 0 while the list opens, so the paid order is already awaiting
        // receipt, as the assertion after the block checks.
        session.shippingAtOnce {
            compose.openOrders()
            compose.waitForText("确认收货")
        }
        assertEquals("PENDING_RECEIPT", status(order.id))

        tap("确认收货")
        // Confirming receipt asks first, and 确定 accepts.
        compose.onNodeWithText("确定").performClick()
        compose.waitUntil(10_000) { status(order.id) == "COMPLETED" }
    }

    @Test
    fun remindShipmentIsSentOnceAndThenShown() {
        val order = session.placeOrder()
        session.pay(order)
        compose.openOrders()
        compose.waitForText(order.id)

        tap("提醒发货")
        // The first text is the notice shown after the tap; the second is the card's lasting
        // label.
        compose.waitForText("已提醒商家尽快发货")
        compose.waitForText("已提醒商家发货")
        assertTrue(session.serverOrder(order.id).getLong("remindedAt") > 0)
    }

    @Test
    fun rebuyPutsTheOrdersLinesIntoTheCart() {
        val order = session.placeOrder()
        session.cancel(order)
        compose.openOrders()
        compose.waitForText(order.id)

        tap("再次购买")
        compose.waitForText("已为您重新加入购物车")
        compose.waitUntil(10_000) {
            // Polls the server's cart until the JSON text of any line contains the first order
            // line's product id.
            val cart = runBlocking { ApiClient.asArray(ApiClient.get("/cart")) }
            (0 until cart.length()).any { cart.getJSONObject(it).toString().contains(order.lines[0].productId) }
        }
    }

    @Test
    fun refundWithAReasonRefundsTheOrderOnTheServer() {
        val order = session.placeOrder()
        session.pay(order)
        compose.openOrders()
        compose.waitForText(order.id)

        tap("申请退款")
        // Types into the field found by its 退款原因 text.
        compose.onNodeWithText("退款原因").performTextInput("不想要了")
        compose.onNodeWithText("提交").performClick()
        compose.waitUntil(10_000) { status(order.id) == "REFUNDED" }
        assertEquals("不想要了", session.serverOrder(order.id).getString("refundReason"))
        compose.waitForText("已申请退款：不想要了")
    }

    @Test
    fun productLineOpensItsDetail() {
        val order = session.placeOrder()
        compose.openOrders()
        compose.waitForText(order.id)

        tap(order.lines[0].name)
        // The detail page is recognised when a node described as 购物车 appears.
        compose.waitUntil(10_000) { compose.onAllNodesWithContentDescription("购物车").fetchSemanticsNodes().isNotEmpty() }
    }
}
