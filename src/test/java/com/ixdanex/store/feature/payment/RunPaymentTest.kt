/*
 * Calls runPayment directly, with a bare ComponentActivity built by Robolectric, to check outcomes
 * that are not payments. One case is an SDK answer of paid with no notice reaching the server; the
 * other is a cancelled order. In both cases the result is a PayOutcome.Message, and
 * PaymentRepository still reports the order unpaid.
 */
package com.ixdanex.store.feature.payment

import androidx.activity.ComponentActivity
import com.alipay.sdk.app.PaidAlipay
import com.ixdanex.store.StoreRule
import com.ixdanex.store.data.payment.PayChannel
import com.ixdanex.store.data.payment.PaymentRepository
import com.ixdanex.store.feature.orders.OrderPlacer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RunPaymentTest {
    @get:Rule val store = StoreRule("13900002002")
    private val session = OrderPlacer(store)
    private val alipay = PayChannel("alipay", "支付宝", true, "")
    /**
     * Built at construction; setup() takes it through create, start and resume.
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    @After
    fun alipayBackToUnpaid() = PaidAlipay.uninstall()

    @Test
    fun theSdksWordWithoutTheProvidersNoticeIsNotAPayment() = runBlocking {
        PaidAlipay.answerPaidWithoutNotice()
        val order = session.placeOrder()

        val outcome = runPayment(activity, order.id, alipay)

        assertEquals(PayOutcome.Message("暂未查到支付结果，请稍后在订单中查看"), outcome)
        assertFalse(PaymentRepository.status(order.id).isPaid)
    }

    @Test
    fun anOrderThatCanNoLongerBePaidShowsTheServersReasonAndIsNotPaid() = runBlocking {
        PaidAlipay.install(store.server.url)
        val order = session.placeOrder()
        // The order is cancelled before payment, so the expected outcome is the server's refusal
        // message and an unpaid status.
        session.cancel(order)

        val outcome = runPayment(activity, order.id, alipay)

        assertEquals(PayOutcome.Message("订单状态已变更，无需支付"), outcome)
        assertFalse(PaymentRepository.status(order.id).isPaid)
    }
}
