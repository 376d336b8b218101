/*
 * Checks the profile page for a signed-in user and for a guest, on a tall Robolectric screen.
 * openEntryAndBack taps an entry, waits for a text on the page it opens, then goes back until 深色模式
 * shows, so calls can be chained. The signed-in test claims two coupons in a rule placed between
 * StoreRule and the compose rule, so the user already has them when MainActivity starts.
 */
package com.ixdanex.store.feature.profile

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.ixdanex.store.MainActivity
import com.ixdanex.store.StoreRule
import com.ixdanex.store.data.repository.AuthRepository
import com.ixdanex.store.openProfile
import com.ixdanex.store.waitForText
import kotlinx.coroutines.test.StandardTestDispatcher
import com.ixdanex.store.data.remote.ApiClient
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.rules.ExternalResource
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Taps the profile entry [entry] and waits until [marker] shows on the page it opens, then goes back. */
internal fun AndroidComposeTestRule<*, MainActivity>.openEntryAndBack(entry: String, marker: String) {
    // Requiring a click action picks the entry itself rather than other nodes with the same text.
    onNode(hasText(entry) and hasClickAction()).performClick()
    waitForText(marker)
    // Back is sent through the activity's dispatcher on the UI thread, as a system back press
    // would be.
    runOnUiThread { activity.onBackPressedDispatcher.onBackPressed() }
    // 深色模式 is on the profile page, so this waits until the profile is shown again.
    waitForText("深色模式")
}

@OptIn(ExperimentalTestApi::class)
// A tall screen shows the whole profile page, so every entry takes a real tap.
@Config(qualifiers = "w411dp-h1600dp")
@RunWith(RobolectricTestRunner::class)
class ProfileScreenTest {
    @get:Rule(order = 0)
    val store = StoreRule("13900000201")

    /** Two coupons claimed from the coupon centre before the app starts. */
    @get:Rule(order = 1)
    val coupons = object : ExternalResource() {
        // Claims coupons t1 and t2 on the server, then refreshes the user so that currentUser
        // counts them.
        override fun before() = runBlocking {
            listOf("t1", "t2").forEach { ApiClient.post("/coupons/$it/claim") }
            AuthRepository.refreshUser()
        }
    }

    /**
     * Order 2 makes this rule launch the activity last, after the store and the coupons are ready.
     */
    @get:Rule(order = 2)
    val compose = createAndroidComposeRule<MainActivity>(StandardTestDispatcher())

    @Test
    fun theSignedInUserShowsWithLevelPointsAndCouponsAndEachEntryOpensItsPage() {
        // Non-null because the coupons rule refreshed the user before the test body runs.
        val user = AuthRepository.currentUser.value!!
        compose.openProfile(user.nickName)
        compose.onNodeWithText(user.memberLevel).assertExists()
        compose.onNodeWithText(user.phone).assertExists()
        compose.onNodeWithText(user.points.toString()).assertExists()
        assertEquals(2, user.coupons)
        // The two claimed coupons show as the count 2.
        compose.onNodeWithText("2").assertExists()

        compose.openEntryAndBack("待付款", "我的订单")
        compose.openEntryAndBack("我的收藏", "件")
        compose.openEntryAndBack("收货地址", "添加收货地址")
        compose.openEntryAndBack("优惠券", "我的优惠券")
        compose.openEntryAndBack("积分抽奖", "当前积分")
        compose.openEntryAndBack("客服中心", "在线客服")
        compose.openEntryAndBack("设置", "账号与安全")
    }
}

@OptIn(ExperimentalTestApi::class)
// A tall screen shows the whole profile page, so every entry takes a real tap.
@Config(qualifiers = "w411dp-h1600dp")
@RunWith(RobolectricTestRunner::class)
class ProfileGuestTest {
    @get:Rule(order = 0)
    val store = StoreRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>(StandardTestDispatcher())

    @Test
    fun aGuestSeesTheLoginPromptAndWishlistAndLotterySendToLogin() {
        // The guest profile is recognised by 立即登录.
        compose.openProfile("立即登录")
        compose.onNodeWithText("未登录").assertExists()
        compose.onNodeWithText("登录后享会员权益").assertExists()

        // For a guest, both entries open the code login page, and back returns to the profile.
        compose.openEntryAndBack("我的收藏", "获取验证码")
        compose.openEntryAndBack("积分抽奖", "获取验证码")
    }

    @Test
    fun theThemeSwitchChangesTheTheme() {
        compose.openProfile("深色模式")
        // onNode needs exactly one toggleable node on the page, which is the theme switch.
        val switch = compose.onNode(isToggleable())
        // The switch starts off, and each click flips it, from off to on and back.
        switch.assertIsOff().performClick()
        switch.assertIsOn().performClick()
        switch.assertIsOff()
    }
}
