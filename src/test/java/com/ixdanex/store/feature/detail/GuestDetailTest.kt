/*
 * Checks that buy-now and the favourite heart on a detail each open the login screen, which shows
 * 获取验证码, when StoreRule is built without a phone. Between the two, back returns to the detail.
 */
package com.ixdanex.store.feature.detail

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.ixdanex.store.MainActivity
import com.ixdanex.store.StoreRule
import com.ixdanex.store.waitForText
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GuestDetailTest {
    private val store = StoreRule()
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(store).around(compose)

    @Test
    fun aGuestsBuyNowAndHeartLeadToLoginFirst() {
        compose.openDetailFromHome("主动降噪蓝牙耳机")

        compose.onNodeWithText("立即购买").performClick()
        compose.waitForText("获取验证码")
        // Back is sent through the activity's dispatcher on the UI thread, returning from login to
        // the detail.
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        compose.waitForText("立即购买")

        compose.onNodeWithContentDescription("收藏").performClick()
        compose.waitForText("获取验证码")
    }
}
