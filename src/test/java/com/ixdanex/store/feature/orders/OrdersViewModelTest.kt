/*
 * Calls OrdersViewModel.applyRefund directly, with no UI, on an unpaid order. It checks that the
 * server's refusal reaches the callback as false with the server's message, while the order stays
 * PENDING_PAYMENT.
 */
package com.ixdanex.store.feature.orders

import com.ixdanex.store.StoreRule
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class OrdersViewModelTest {
    @get:Rule val store = StoreRule("13900001003")
    private val session = OrderPlacer(store)

    @Test
    fun refundTheServerRefusesReportsItsMessage() {
        val order = session.placeOrder()
        var result: Pair<Boolean, String>? = null
        val done = CountDownLatch(1)

        OrdersViewModel().applyRefund(order.id, "不想要了") { ok, message -> result = ok to message; done.countDown() }
        // Idles the main looper between 50 ms waits so that work queued on the main thread, such
        // as the callback, can run. The loop ends once the callback counts the latch down.
        while (!done.await(50, TimeUnit.MILLISECONDS)) ShadowLooper.idleMainLooper()

        assertFalse(result!!.first)
        assertEquals("订单当前状态不可申请退款", result!!.second)
        assertEquals("PENDING_PAYMENT", session.serverOrder(order.id).getString("status"))
    }
}
