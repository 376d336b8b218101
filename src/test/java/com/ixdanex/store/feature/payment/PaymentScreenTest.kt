/*
 * Drives the payment page from the orders list. It covers the amount and channel hints, an Alipay
 * payment that ends unpaid, and one that PaidAlipay completes, after which the server's status is
 * read through PaymentRepository. Without PaidAlipay.install, the Alipay path ends in 支付已取消; the
 * @After uninstall restores that behaviour for the next test.
 */
package com.ixdanex.store.feature.payment

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.espresso.Espresso.pressBack
import com.alipay.sdk.app.PaidAlipay
import com.ixdanex.store.MainActivity
import com.ixdanex.store.StoreRule
import com.ixdanex.store.data.model.Order
import com.ixdanex.store.data.model.OrderStatus
import com.ixdanex.store.data.payment.PaymentRepository
import com.ixdanex.store.feature.orders.OrderPlacer
import com.ixdanex.store.feature.orders.openOrders
import com.ixdanex.store.ui.util.priceText
import com.ixdanex.store.waitForText
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PaymentScreenTest {
    @get:Rule(order = 0) val store = StoreRule("13900002001")
    private val session = OrderPlacer(store)
    @get:Rule(order = 1) val compose = createAndroidComposeRule<MainActivity>()

    @After
    fun alipayBackToUnpaid() = PaidAlipay.uninstall()

    /** Places an order and opens its payment page from the orders list. */
    private fun openPayment(): Order {
        val order = session.placeOrder()
        compose.openOrders()
        compose.waitForText(order.id)
        // The newly placed order's button is the first 去支付 on the list.
        compose.onAllNodesWithText("去支付").onFirst().performClick()
        compose.waitForText("支付宝")
        return order
    }

    private fun payWith(channel: String) {
        compose.onNodeWithText(channel).performClick()
        // The confirm button's text also carries the amount, so it is matched by substring.
        compose.onNodeWithText("确认支付", substring = true).performClick()
    }

    @Test
    fun pageShowsTheAmountAndChannelsAndHintsWhatCantBePaid() {
        val order = openPayment()
        compose.waitForText("确认支付 ¥${order.payAmount.priceText()}")
        compose.waitForText("微信支付")

        // Confirming before a channel is chosen asks for one, which shows the page starts with no
        // channel selected.
        compose.onNodeWithText("确认支付", substring = true).performClick()
        compose.waitForText("请选择支付方式")
        compose.onNodeWithText("云闪付").performClick()
        // Choosing 云闪付 alone brings up its maintenance hint, without a tap on confirm.
        compose.waitForText("云闪付通道维护中，请选择其他支付方式", 15_000)
    }

    @Test
    fun theUnpaidStandInLeavesTheOrderUnpaidAndBackReturns() {
        val order = openPayment()
        payWith("支付宝")
        compose.waitForText("支付已取消")

        val status = runBlocking { PaymentRepository.status(order.id) }
        assertEquals(OrderStatus.PENDING_PAYMENT, status.status)
        // The channel is recorded on the order even though the payment did not complete.
        assertEquals("alipay", status.payChannel)
        compose.onNodeWithContentDescription("返回").performClick()
        compose.waitForText("我的订单")
    }

    @Test
    fun paidThroughTheProviderTheServerTurnsPaidAndOrderSuccessShows() {
        // With PaidAlipay installed for the stub server, the same 支付宝 tap ends in 下单成功 and the
        // order becomes PENDING_SHIPMENT.
        PaidAlipay.install(store.server.url)
        val order = openPayment()
        payWith("支付宝")
        compose.waitForText("下单成功", 15_000)

        val status = runBlocking { PaymentRepository.status(order.id) }
        assertEquals(OrderStatus.PENDING_SHIPMENT, status.status)
        assertEquals("alipay", status.payChannel)

        pressBack()
        compose.waitForText("我的订单")
        // Going back from the success page skips the cashier and lands on the orders list.
        compose.onNodeWithText("收银台").assertDoesNotExist()
    }
}
