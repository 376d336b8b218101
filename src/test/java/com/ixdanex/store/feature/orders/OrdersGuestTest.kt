/*
 * Uses a StoreRule given no phone number. The profile's 待付款 order entry then leads to the code
 * login page, and the orders page, known by 我的订单, is never shown.
 */
package com.ixdanex.store.feature.orders

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.ixdanex.store.MainActivity
import com.ixdanex.store.StoreRule
import com.ixdanex.store.openProfile
import com.ixdanex.store.waitForText
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OrdersGuestTest {
    @get:Rule(order = 0) val store = StoreRule()
    @get:Rule(order = 1) val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun theProfilesOrderEntrySendsAGuestToLoginFirst() {
        compose.openProfile("待付款")
        compose.onNodeWithText("待付款").performClick()

        compose.waitForText("获取验证码")
        assertTrue(compose.onAllNodesWithText("我的订单").fetchSemanticsNodes().isEmpty())
    }
}
