/*
 * Checks that the orders page lists the server's orders and that the status chips filter them. One
 * order stays unpaid and one is cancelled, so 已关闭 keeps only the cancelled one and 已退款 keeps none.
 */
package com.ixdanex.store.feature.orders

import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import com.ixdanex.store.MainActivity
import com.ixdanex.store.StoreRule
import com.ixdanex.store.waitForText
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OrdersListTest {
    @get:Rule(order = 0) val store = StoreRule("13900001001")
    private val session = OrderPlacer(store)
    @get:Rule(order = 1) val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun listShowsTheServersOrdersAndTheChipsFilterThem() {
        val pending = session.placeOrder()
        val closed = session.placeOrder()
        session.cancel(closed)

        compose.openOrders()
        compose.waitForText(pending.id)
        compose.waitForText(closed.id)

        compose.onAllNodesWithText("已关闭").onFirst().performClick()
        // substring = true matches the id inside longer text. The wait ends once no node holds the
        // unpaid order's id.
        compose.waitUntil(5_000) { compose.onAllNodesWithText(pending.id, substring = true).fetchSemanticsNodes().isEmpty() }
        assertTrue(compose.onAllNodesWithText(closed.id, substring = true).fetchSemanticsNodes().isNotEmpty())

        // The chips scroll sideways; the last one is off screen at first.
        compose.onNode(hasScrollToIndexAction() and hasAnyDescendant(hasText("全部"))).performTouchInput { swipeLeft() }
        // Lets the swipe's scroll settle on the test clock before the chip it revealed is tapped.
        compose.mainClock.advanceTimeBy(2_000)
        compose.onAllNodesWithText("已退款").onFirst().performClick()
        // Neither order was refunded, so the filter shows the empty message.
        compose.waitForText("暂无相关订单")
    }
}
