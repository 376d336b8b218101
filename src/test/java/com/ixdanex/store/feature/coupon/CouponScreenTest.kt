/*
 * Opens the coupon page from the 我的 tab. It checks that each status tab lists the user's coupons
 * of that status above the centre's templates, then claims the one template still open. The
 * coupons are set up on the server, and the repository is refreshed before the page opens.
 */
package com.ixdanex.store.feature.coupon

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.ixdanex.store.MainActivity
import com.ixdanex.store.StoreRule
import com.ixdanex.store.data.remote.ApiClient
import com.ixdanex.store.data.repository.CouponRepository
import com.ixdanex.store.waitForText
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.issueCoupon

@RunWith(RobolectricTestRunner::class)
class CouponScreenTest {
    private val phone = "13800008101"
    @get:Rule(order = 0) val store = StoreRule(phone)
    @get:Rule(order = 1) val compose = createAndroidComposeRule<MainActivity>()

    /** The server's coupons of this user as (title, status). */
    private fun ownedOnServer() = runBlocking {
        // Each item maps to a title-to-status pair.
        ApiClient.asArray(ApiClient.get("/coupons")).let { arr ->
            (0 until arr.length()).map { arr.getJSONObject(it).let { c -> c.getString("title") to c.getString("status") } }
        }
    }

    @Test
    fun couponPageListsByStatusAndClaimsATemplate() {
        // One coupon of each status: 满99减10 available, 无门槛5元 used, the lottery's 满30减5 expired.
        val server = store.server
        val account = server.accounts.values.first { it.phone == phone }
        // 40L keeps the product a Long: 40 × 86,400,000 = 3,456,000,000 ms, which is above Int's
        // maximum of 2,147,483,647; the coupon is issued 40 days back.
        server.issueCoupon(account, server.templates.getValue("t5"), System.currentTimeMillis() - 40L * 86_400_000)
        runBlocking {
            ApiClient.post("/coupons/t1/claim")
            val used = ApiClient.asArray(ApiClient.post("/coupons/t2/claim")).getJSONObject(0).getString("id")
            ApiClient.post("/coupons/$used/use")
            // The activity already runs, so the refresh brings the new coupons into the app before
            // the page opens.
            CouponRepository.refresh()
        }
        compose.waitForText("我的")
        compose.onNodeWithText("我的").performClick()
        // More than one node may carry 优惠券; the clickable one is the entry, and it is scrolled
        // into view first.
        compose.onNode(hasText("优惠券") and hasClickAction()).performScrollTo().performClick()

        // Each tab lists its own coupons (a card shows the title once); the centre's templates
        // below them say what is claimed, sold out or can be claimed.
        compose.waitForText("我的优惠券")
        // Waits until the centre's templates have loaded.
        compose.waitForText("已领完")
        // Twice: the user's available card and its template in the centre.
        compose.onAllNodesWithText("全场满99减10").assertCountEquals(2)
        // Once: its coupon is used, so only the template shows.
        compose.onAllNodesWithText("无门槛5元券").assertCountEquals(1)
        compose.onAllNodesWithText("满30减5").assertCountEquals(0)
        // Two templates, t1 and t2, are marked claimed.
        compose.onAllNodesWithText("已领取").assertCountEquals(2)
        compose.onNodeWithText("已使用").performClick()
        // In the 已使用 tab the used card joins the template, making two.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("无门槛5元券").fetchSemanticsNodes().size == 2 }
        compose.onAllNodesWithText("全场满99减10").assertCountEquals(1)
        compose.onNodeWithText("已过期").performClick()
        compose.waitForText("满30减5")
        compose.onAllNodesWithText("无门槛5元券").assertCountEquals(1)

        // Claiming the digital template adds it on the server and says so.
        compose.onNodeWithText("领取").performScrollTo().performClick()
        compose.waitForText("领取成功，可在「可用」中查看")
        // toMap keeps one status per title; the title here is unique to the account.
        assertEquals("AVAILABLE", ownedOnServer().toMap()["数码满299减30"])
        compose.waitUntil(10_000) { compose.onAllNodesWithText("领取").fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithText("可用").performScrollTo().performClick()
        // Its card in 可用 plus its template makes two.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("数码满299减30").fetchSemanticsNodes().size == 2 }
    }
}
