/*
 * Checks the coupon picker reached from checkout. With one 79 pet line in the cart and five owned
 * coupons, only the two that fit are offered. A pick shows on checkout with the reduced amount,
 * and choosing none clears it.
 */
package com.ixdanex.store.feature.coupon

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.ixdanex.store.MainActivity
import com.ixdanex.store.StoreRule
import com.ixdanex.store.data.remote.ApiClient
import com.ixdanex.store.waitForText
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.issueCoupon
import text.PriceFormatter

@RunWith(RobolectricTestRunner::class)
class CouponPickTest {
    private val phone = "13800008102"
    @get:Rule(order = 0) val store = StoreRule(phone)

    /**
     * A 79 pet food in the cart. Of the user's coupons only 满30减5 and 满59减8 fit it: 满99减10 is over
     * its threshold, 无门槛5元 is used, and a digital-only coupon is for another category.
     */
    @get:Rule(order = 1) val shop = object : ExternalResource() {
        override fun before() = runBlocking<Unit> {
            // p501 with the 口味 spec 鸡肉味, one unit.
            ApiClient.post("/cart/add", JSONObject().put("productId", "p501").put("specs", JSONObject().put("口味", "鸡肉味")).put("quantity", 1))
            ApiClient.post("/coupons/t1/claim")
            // The claim answers with an array; its first item's id is the coupon that is marked
            // used next.
            val used = ApiClient.asArray(ApiClient.post("/coupons/t2/claim")).getJSONObject(0).getString("id")
            ApiClient.post("/coupons/$used/use")
            val server = store.server
            val account = server.accounts.values.first { it.phone == phone }
            val now = System.currentTimeMillis()
            // t5, t6 and the inline tx template are issued directly on the server, timestamped
            // now.
            server.issueCoupon(account, server.templates.getValue("t5"), now)
            server.issueCoupon(account, server.templates.getValue("t6"), now)
            // The tx template has no threshold and is scoped to the digital category, so only its
            // category keeps it out.
            server.issueCoupon(account, JSONObject().put("id", "tx").put("title", "数码无门槛3元").put("amount", 3.0)
                .put("threshold", 0.0).put("scope", "限数码电器").put("scopeType", "CATEGORY").put("scopeCategoryId", "digital"), now)
        }
    }

    @get:Rule(order = 2) val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun pickListsTheCouponsThatFitAndReturnsTheChoice() {
        compose.waitForText("购物车")
        compose.onNodeWithText("购物车").performClick()
        compose.onNodeWithText("结算(1)").performClick()
        // 2 of the 5 owned coupons fit: t5's 满30减5 and t6's 会员月礼 满59减8.
        compose.waitForText("2张可用")
        compose.onNodeWithText("2张可用").performClick()

        compose.waitForText("不使用优惠券")
        compose.onNodeWithText("会员月礼 满59减8").assertExists()
        compose.onNodeWithText("满30减5").assertExists()
        for (title in listOf("全场满99减10", "无门槛5元券", "数码无门槛3元")) compose.onNodeWithText(title).assertDoesNotExist()
        compose.onNodeWithText("会员月礼 满59减8").performClick()

        compose.waitForText("确认订单")
        // After the pick, the title shows at two nodes on checkout.
        compose.onAllNodesWithText("会员月礼 满59减8").assertCountEquals(2)
        // 79 − 8 = 71.0, formatted the way the screen formats prices.
        compose.waitForText(PriceFormatter.format(71.0))

        // The first of the two nodes reopens the picker.
        compose.onAllNodesWithText("会员月礼 满59减8")[0].performClick()
        compose.waitForText("不使用优惠券")
        compose.onNodeWithText("不使用优惠券").performClick()
        compose.waitForText("未选择优惠券")
        // Substring matching also catches 71.0 inside longer text, so no node may still show the
        // discounted amount.
        compose.onAllNodesWithText(PriceFormatter.format(71.0), substring = true).assertCountEquals(0)
    }
}
