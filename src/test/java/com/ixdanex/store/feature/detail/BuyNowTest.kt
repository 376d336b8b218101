/*
 * Checks buy-now from a product detail. Buy-now leaves only the bought product selected in the
 * server's cart, removes no other lines, and opens checkout. After submitting, back from the
 * cashier returns to the detail rather than to checkout. The store rule wraps the compose rule, so
 * sign-in happens before the activity launches.
 */
package com.ixdanex.store.feature.detail

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.espresso.Espresso.pressBack
import com.ixdanex.store.MainActivity
import com.ixdanex.store.StoreRule
import com.ixdanex.store.data.remote.ApiClient
import com.ixdanex.store.data.repository.UserRepository
import com.ixdanex.store.waitForText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class BuyNowTest {
    private val store = StoreRule("13900000704")
    // Effects run on the main thread as in the app: the rule's default unconfined effect dispatcher
    // resumes buy-now's coroutine on the HTTP thread, where navigation to checkout may not run.
    private val compose = createAndroidComposeRule<MainActivity>(effectContext = Dispatchers.Main)

    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(store).around(compose)

    @Test
    fun buyNowLeavesOnlyThatItemSelectedAndOpensCheckout() {
        // A p101 line is in the cart beforehand, so the test can see that buy-now keeps it.
        addToServerCart("p101")
        compose.openDetailFromHome("麦饭石不粘炒锅")

        compose.onNodeWithText("立即购买").performClick()
        compose.waitForText("确认订单")

        val selected = serverCart().filter { it.getBoolean("selected") }.map { it.getJSONObject("product").getString("id") }
        // The detail opened is p401; the earlier line stays in the cart unselected, giving two
        // lines.
        assertEquals(listOf("p401"), selected)
        assertEquals(2, serverCart().size)
    }

    @Test
    fun backFromThePaymentOfABuyNowOrderSkipsCheckout() {
        runBlocking {
            // An address exists before checkout, so 提交订单 can submit and reach the cashier.
            ApiClient.post("/addresses", JSONObject().put("name", "张三").put("phone", "13900000704")
                .put("region", "上海市 浦东新区").put("detail", "世纪大道 1 号"))
            UserRepository.refresh()
        }
        compose.openDetailFromHome("麦饭石不粘炒锅")
        compose.onNodeWithText("立即购买").performClick()
        compose.waitForText("确认订单")
        compose.onNodeWithText("提交订单").performClick()
        compose.waitForText("收银台")

        // One back goes past checkout to the detail.
        pressBack()
        compose.waitForText("立即购买")
        compose.onNodeWithText("确认订单").assertDoesNotExist()
    }
}
