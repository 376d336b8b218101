/*
 * One long UI test of the cart tab against the server's cart: listing, the quantity stepper,
 * selection, entering checkout, deleting and the empty state. Two lines are posted through
 * ApiClient and loaded with CartRepository.refresh before the tab is opened. After each tap the
 * test polls the server's /cart through serverCart until the change lands there, then waits for
 * the new total on screen. Totals follow from the two lines' prices, 128 and 149.
 */
package com.ixdanex.store.feature.cart

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.ixdanex.store.MainActivity
import com.ixdanex.store.StoreRule
import com.ixdanex.store.data.remote.ApiClient
import com.ixdanex.store.data.repository.CartRepository
import com.ixdanex.store.waitForText
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CartScreenTest {
    @get:Rule(order = 0) val store = StoreRule("13800008001")
    @get:Rule(order = 1) val compose = createAndroidComposeRule<MainActivity>()

    /** The server's cart lines as (productId, quantity, selected). */
    private fun serverCart() = runBlocking {
        // Parses the /cart body as a JSON array and turns each element into a (productId,
        // quantity, selected) triple.
        ApiClient.asArray(ApiClient.get("/cart")).let { arr ->
            (0 until arr.length()).map { arr.getJSONObject(it) }.map {
                Triple(it.getJSONObject("product").getString("id"), it.getInt("quantity"), it.getBoolean("selected"))
            }
        }
    }

    /**
     * Polls [condition] for up to 10 s.
     */
    private fun waitFor(condition: () -> Boolean) = compose.waitUntil(10_000) { condition() }

    @Test
    fun cartListsChangesAndEmptiesTheServersCart() {
        // Waits for the app's home screen before the cart is filled.
        compose.waitForText("首页")
        runBlocking {
            ApiClient.post("/cart/add", JSONObject().put("productId", "p402").put("specs", JSONObject()).put("quantity", 1))
            ApiClient.post("/cart/add", JSONObject().put("productId", "p102").put("specs", JSONObject().put("颜色", "雾白")).put("quantity", 1))
            CartRepository.refresh()
        }
        compose.onNodeWithText("购物车").performClick()

        // Both lines with the selected total 128 + 149.
        compose.waitForText("釉下彩陶瓷餐具 16件套")
        // Only the two posted products may be listed.
        compose.onNodeWithText("主动降噪蓝牙耳机", substring = true).assertDoesNotExist()
        compose.onNodeWithText("声波电动牙刷").assertExists()
        // Both lines selected: 128 + 149 = 277.
        compose.onNodeWithText("277").assertExists()

        // The stepper: minus is off at 1, plus raises the line on the server.
        compose.onAllNodesWithContentDescription("减少")[0].assertIsNotEnabled()
        // The first row is the p102 line, as the server check shows; raising it to 2 makes 128 + 2
        // × 149 = 426.
        compose.onAllNodesWithContentDescription("增加")[0].performClick()
        waitFor { serverCart().first { it.first == "p102" }.second == 2 }
        compose.waitForText("426")

        // Unselecting a line and select-all change the total.
        compose.onAllNodes(isToggleable())[0].performClick()
        // The first toggle is p102's checkbox; once it is cleared on the server only 128 stays
        // selected.
        waitFor { serverCart().first { it.first == "p102" }.third == false }
        compose.waitUntil(10_000) { compose.onAllNodesWithText("426").fetchSemanticsNodes().isEmpty() }
        // 128 now appears twice: once as the line's price and once as the total.
        compose.onAllNodesWithText("128").assertCountEquals(2)
        // The third toggleable node is select-all; turning it on selects both lines again, back to
        // 426.
        compose.onAllNodes(isToggleable())[2].performClick()
        waitFor { serverCart().all { it.third } }
        compose.waitForText("426")

        // Signed in, checkout opens on the selected lines.
        compose.onNodeWithText("结算(3)").performClick()
        compose.waitForText("确认订单")
        compose.onNodeWithContentDescription("返回").performClick()
        compose.waitForText("合计")

        // Remove both lines: the empty cart offers to go shopping.
        compose.onAllNodesWithContentDescription("删除")[0].performClick()
        // Waits for both the server and the screen to hold one line before the second delete, so
        // the tap hits the remaining row.
        waitFor { serverCart().size == 1 }
        waitFor { compose.onAllNodesWithContentDescription("删除").fetchSemanticsNodes().size == 1 }
        compose.onAllNodesWithContentDescription("删除")[0].performClick()
        compose.waitForText("购物车还是空的")
        assertEquals(emptyList<Any>(), serverCart())
        compose.onNodeWithText("去逛逛").performClick()
        // 去逛逛 leads to the page showing 个护焕新节, the text other tests wait for when the app opens.
        compose.waitForText("个护焕新节")
        compose.onNodeWithText("购物车还是空的").assertDoesNotExist()
    }
}
