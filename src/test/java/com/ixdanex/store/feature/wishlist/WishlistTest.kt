/*
 * Checks the wishlist both on the product detail page and on its own page, comparing what the
 * screen shows with the list serverWishlist returns. The tests use helpers from the detail package
 * to wait for home, set up the list with setWishlist, and open a product from home. The heart's
 * content description flips between "收藏" and "取消收藏" with each toggle.
 */
package com.ixdanex.store.feature.wishlist

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.ixdanex.store.MainActivity
import com.ixdanex.store.StoreRule
import com.ixdanex.store.feature.detail.openDetailFromHome
import com.ixdanex.store.feature.detail.serverWishlist
import com.ixdanex.store.feature.detail.setWishlist
import com.ixdanex.store.feature.detail.waitForHome
import com.ixdanex.store.feature.detail.waitForDescription
import com.ixdanex.store.waitForText
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WishlistTest {
    private val store = StoreRule("13900000703")
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(store).around(compose)

    @Test
    fun theHeartTogglesTheProductInTheServersWishlist() {
        compose.waitForHome()
        setWishlist()
        compose.openDetailFromHome("主动降噪蓝牙耳机")

        compose.onNodeWithContentDescription("收藏").performClick()
        compose.waitForDescription("取消收藏")
        // After the toggle, the product's id is the only entry on the server.
        assertEquals(listOf("p302"), serverWishlist())

        compose.onNodeWithContentDescription("取消收藏").performClick()
        compose.waitForDescription("收藏")
        assertEquals(emptyList<String>(), serverWishlist())
    }

    @Test
    fun theWishlistPageListsTheProductsRemovesOneAndOpensADetail() {
        compose.waitForHome()
        setWishlist("p302", "p401")

        compose.onNodeWithText("我的").performClick()
        compose.onNodeWithText("我的收藏").performScrollTo().performClick()
        compose.waitForText("主动降噪蓝牙耳机")
        compose.onNodeWithText("麦饭石不粘炒锅").assertExists()

        // Deleting takes three taps: enter manage mode, select the row, then delete.
        compose.onNodeWithText("管理").performClick()
        compose.onNodeWithText("麦饭石不粘炒锅").performClick()
        compose.onNodeWithText("删除").performClick()
        // The row is removed after a server round trip, so the test polls for up to ten seconds
        // until no node shows it.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("麦饭石不粘炒锅").fetchSemanticsNodes().isEmpty() }
        assertEquals(listOf("p302"), serverWishlist())

        // The remaining row still opens the product's detail page.
        compose.onNodeWithText("主动降噪蓝牙耳机").performClick()
        compose.waitForText("立即购买")
    }
}
