/*
 * Checks the points lottery end to end: reaching it from the 我的 tab, a draw that the stub server
 * charges for, and the shortfall message when points are too low. Tests set store.account.points
 * before openLottery, so the page loads with that balance.
 */
package com.ixdanex.store.feature.lottery

import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import android.os.Looper
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import com.ixdanex.store.MainActivity
import com.ixdanex.store.StoreRule
import com.ixdanex.store.tab
import com.ixdanex.store.ui.util.dateTimeText
import com.ixdanex.store.waitForText
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LotteryTest {
    @get:Rule(order = 0) val store = StoreRule("13900001402")
    @get:Rule(order = 1) val compose = createAndroidComposeRule<MainActivity>()

    private fun openLottery() {
        compose.waitForText("个护焕新节")
        compose.tab("我的").performClick()
        compose.onNodeWithText("积分抽奖").performScrollTo().performClick()
        compose.waitForText("当前积分")
    }

    @Test
    fun aDrawSpendsPointsOnTheServerAndShowsThePrize() {
        store.account.points = 300
        openLottery()
        compose.waitForText("300")
        compose.onNodeWithText("10积分").assertExists()
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("立即抽奖"))
        compose.onNodeWithText("立即抽奖").performClick()
        // The wheel's highlight steps on the main thread's clock: let it run while the draw comes back.
        compose.waitUntil(10_000) {
            // On each poll, idleFor moves Robolectric's main looper clock on by 200 ms. This runs
            // the scheduled highlight steps until the result dialog appears.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            compose.onAllNodesWithText("本次消耗 100 积分").fetchSemanticsNodes().isNotEmpty()
        }
        // single() fails unless the server recorded exactly one draw.
        val draw = store.account.draws.single()
        // The expected balance is 300 minus the 100-point cost, plus any points the prize gives.
        // optInt yields 0 when the prize has no pointValue, so a 10-point prize gives 210 and a
        // non-point prize gives 200.
        assertEquals(200 + draw.prize.optInt("pointValue"), store.account.points)
        compose.onNodeWithText("当前积分：${store.account.points}").assertExists()
        compose.onNodeWithText("知道了").performClick()
        // After the result is dismissed, the draw's record is found in the history by its
        // formatted time.
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(draw.createdAt.dateTimeText()))
    }

    @Test
    fun withTooFewPointsItSaysSo() {
        store.account.points = 30
        openLottery()
        // 100 points are needed and 30 are held, which leaves the account 70 short.
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("积分不足，还差 70 积分"))
    }
}
