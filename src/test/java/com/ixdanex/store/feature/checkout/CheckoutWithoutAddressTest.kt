/*
 * Checks in the running app that, for an account with a cart line but no address, checkout
 * disables submitting, creates no order, and sends the address prompt to the empty address list.
 */
package com.ixdanex.store.feature.checkout

import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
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

@RunWith(RobolectricTestRunner::class)
class CheckoutWithoutAddressTest {
    @get:Rule(order = 0) val store = StoreRule("13800008502")
    /**
     * Order 1 runs after sign-in and before order 2 launches the activity, so the cart holds the
     * line when the app starts.
     */
    @get:Rule(order = 1) val shop = object : ExternalResource() {
        override fun before() = runBlocking<Unit> {
            ApiClient.post("/cart/add", JSONObject().put("productId", "p402").put("specs", JSONObject()).put("quantity", 1))
        }
    }
    @get:Rule(order = 2) val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun withoutAnAddressCheckoutAsksForOneAndDoesNotSubmit() {
        compose.waitForText("购物车")
        compose.onNodeWithText("购物车").performClick()
        compose.onNodeWithText("结算(1)").performClick()

        compose.waitForText("请添加收货地址")
        compose.onNodeWithText("提交订单").assertIsNotEnabled()
        // Zero orders on the server shows that nothing was submitted.
        assertEquals(0, runBlocking { ApiClient.asArray(ApiClient.get("/orders")).length() })
        compose.onNodeWithText("请添加收货地址").performClick()
        compose.waitForText("还没有收货地址")
    }
}
