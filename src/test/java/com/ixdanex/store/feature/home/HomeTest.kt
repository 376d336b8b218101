/*
 * Drives the home screen of MainActivity under Robolectric against the stub backend. It checks
 * what loads, pull-to-refresh, a refresh that fails, and where products, categories, banners,
 * search, the lottery and the cart button lead. StoreRule (order 0) wraps the compose rule (order
 * 1), so the store is prepared before the activity launches. Most tests start with openHome and
 * reach lower content by scrolling the single vertical grid. HomeGuestTest repeats the lottery
 * entry with a StoreRule given no phone number.
 */
package com.ixdanex.store.feature.home

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import com.ixdanex.store.MainActivity
import com.ixdanex.store.StoreRule
import com.ixdanex.store.StubBackend
import com.ixdanex.store.data.repository.CartRepository
import com.ixdanex.store.data.repository.SettingsRepository
import com.ixdanex.store.waitForText
import java.net.ServerSocket
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    @get:Rule(order = 0) val store = StoreRule("13900000601")
    @get:Rule(order = 1) val compose = createAndroidComposeRule<MainActivity>()

    /**
     * Matches the node that has a vertical scroll range, which is the home grid; onNode fails if
     * no node or more than one node on screen has that range.
     */
    private val grid get() = compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange))
    /**
     * The banner pager is found as the node that offers a PageLeft action.
     */
    private val pager get() = compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsActions.PageLeft))

    /**
     * Home counts as loaded once the title of the seed's first banner shows;
     * pullToRefreshReloadsTheCatalogue edits and restores that same title.
     */
    private fun openHome() = compose.waitForText("个护焕新节")

    /**
     * Grid items are composed lazily, so text further down must be scrolled to before it can be
     * asserted or clicked.
     */
    private fun scrollTo(text: String) = grid.performScrollToNode(hasText(text))

    @Test
    fun homeShowsTheServersBannersCategoriesFlashSaleAndRecommendations() {
        openHome()
        compose.onNodeWithText("数码").assertExists()
        compose.onNodeWithText("宠物").assertExists()
        scrollTo("限时秒杀")
        compose.onNodeWithText("声波电动牙刷").assertExists()
        scrollTo("为你推荐")
        scrollTo("羽毛逗猫棒套装")
    }

    @Test
    fun pullToRefreshReloadsTheCatalogue() {
        openHome()
        // Edits the stub server's seed JSON in place. The finally writes the old title back
        // whether or not the wait succeeds.
        val banner = store.server.seed.getJSONArray("banners").getJSONObject(0)
        try {
            banner.put("title", "个护焕新节 加场")
            grid.performTouchInput { swipeDown() }
            compose.waitForText("个护焕新节 加场")
        } finally {
            banner.put("title", "个护焕新节")
        }
    }

    @Test
    fun aFailedRefreshKeepsWhatHomeShows() {
        openHome()
        try {
            // ServerSocket(0) binds a free port and use closes it at once. This base URL therefore
            // names a local port with nothing listening, and a refresh against it cannot connect.
            System.setProperty("store.baseUrl", "http://127.0.0.1:" + ServerSocket(0).use { it.localPort })
            grid.performTouchInput { swipeDown() }
            compose.waitForIdle()
        } finally {
            StubBackend.start()
        }
        // These texts were loaded before the base URL changed, so finding them shows that the
        // failed refresh left the earlier content on screen.
        compose.onNodeWithText("个护焕新节").assertExists()
        compose.onNodeWithText("数码").assertExists()
    }

    @Test
    fun aProductOpensItsDetail() {
        openHome()
        scrollTo("山茶花沐浴露 1L")
        compose.onNodeWithText("山茶花沐浴露 1L").performClick()
        compose.waitForText("立即购买")
        compose.onNodeWithText("滋润保湿 留香持久").assertExists()
    }

    @Test
    fun aCategoryOpensTheCategoryTabWithItSelected() {
        openHome()
        compose.onNodeWithText("数码").performClick()
        compose.waitForText("新奇好物随心选")
        compose.onNodeWithText("手机配件").assertExists()
    }

    @Test
    fun aBannerOpensItsCategorysProducts() {
        openHome()
        // Pages back to the first banner, whose title is the one clicked next.
        pager.performScrollToIndex(0)
        compose.onNodeWithText("个护焕新节").performClick()
        compose.waitForText("氨基酸洗发水")
        // The list shows the banner's category and hides another one, which shows the banner
        // filtered the products to one category.
        compose.onNodeWithText("个护清洁").assertExists()
        compose.onNodeWithText("零食").assertDoesNotExist()
    }

    @Test
    fun aBannerWithoutACategoryOpensTheCategoryTab() {
        openHome()
        // The third banner, at index 2, is paged in before its title can be waited for and tapped.
        pager.performScrollToIndex(2)
        compose.waitForText("新人专享")
        compose.onNodeWithText("新人专享").performClick()
        compose.waitForText("精选 8 大品类")
        compose.onNodeWithText("洁净生活每一天").assertExists()
    }

    @Test
    fun theSearchEntryOpensSearch() {
        openHome()
        compose.onNodeWithText("搜索商品").performClick()
        compose.waitForText("热门搜索")
        compose.onNodeWithText("蓝牙耳机").assertExists()
    }

    @Test
    fun theLotteryEntryOpensLottery() {
        openHome()
        scrollTo("积分抽奖")
        compose.onNodeWithText("积分抽奖").performClick()
        compose.waitForText("每次消耗 100 积分")
    }

    @Test
    fun theCartIconCountsWhatTheCardButtonAdds() {
        openHome()
        scrollTo("为你推荐")
        scrollTo("氨基酸洗发水")
        // Clicks the first add-to-cart button composed after the scroll. The wait below expects
        // the cart to hold exactly one item afterwards, so the test assumes the cart starts empty.
        compose.onAllNodesWithContentDescription("加入购物车")[0].performClick()
        compose.waitUntil(10_000) { CartRepository.items.value.sumOf { it.quantity } == 1 }
        // Scrolls back to the top, where the count is checked.
        grid.performScrollToIndex(0)
        compose.waitUntil(10_000) {
            // Looks for a "1" that sits outside every selectable node, so a count inside a
            // selectable element does not satisfy the wait.
            compose.onAllNodes(hasText("1") and hasAnyAncestor(isSelectable()).not()).fetchSemanticsNodes().isNotEmpty()
        }
    }

    @Test
    fun withPersonalizationOffHomeRecommendsTheBestSellers() {
        openHome()
        try {
            // Turned back on in the finally, whether or not the layout checks pass.
            SettingsRepository.setPersonalizedRecommend(false)
            scrollTo("已关闭个性化推荐，为你展示热销商品")
            scrollTo("流心蛋黄酥 6枚")
            val first = compose.onNodeWithText("清新牙膏三支装").fetchSemanticsNode().boundsInRoot
            val second = compose.onNodeWithText("流心蛋黄酥 6枚").fetchSemanticsNode().boundsInRoot
            // Equal tops and a smaller left put the two best sellers side by side in one row, with
            // the toothpaste first.
            assertEquals(first.top, second.top)
            assertTrue(first.left < second.left)
        } finally {
            SettingsRepository.setPersonalizedRecommend(true)
        }
    }
}

@RunWith(RobolectricTestRunner::class)
class HomeGuestTest {
    @get:Rule(order = 0) val store = StoreRule()
    @get:Rule(order = 1) val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun theLotteryEntryAsksAGuestToLogIn() {
        compose.waitForText("个护焕新节")
        compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange)).performScrollToNode(hasText("积分抽奖"))
        compose.onNodeWithText("积分抽奖").performClick()
        // With no phone number in StoreRule, the lottery entry shows the code login page instead
        // of the lottery's points.
        compose.waitForText("验证码")
        compose.onNodeWithText("当前积分").assertDoesNotExist()
    }
}
