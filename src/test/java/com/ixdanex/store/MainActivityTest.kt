/*
 * Robolectric UI tests that start MainActivity against the stub server. MainActivityTest signs in
 * with a phone number and walks through the splash, the bottom-bar tabs and the dark-mode switch.
 * SplashRetryTest points the base URL at a port nobody listens on, then brings the server back and
 * uses the retry button.
 */
package com.ixdanex.store

import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasStateDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.ixdanex.store.data.remote.CatalogCache
import com.ixdanex.store.data.repository.CartRepository
import java.net.ServerSocket
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * Order 0 makes the stub server, stores and sign-in ready before the compose rule at order 1
     * launches the activity.
     */
    @get:Rule(order = 0) val store = StoreRule("13900000401")
    @get:Rule(order = 1) val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun theSplashLoadsTheCatalogueAndOpensHome() {
        compose.waitForText("个护焕新节")
        // Once the home text has shown, the splash text must be gone from the tree.
        compose.onNodeWithText("逛一逛 · 好物满载").assertDoesNotExist()
    }

    @Test
    fun theBottomBarSwitchesTabsAndShowsTheCartCount() {
        compose.waitForText("个护焕新节")
        // A product with no specs can go into the cart with an empty options map.
        val product = CatalogCache.products.first { it.specs.isEmpty() }
        CartRepository.add(product, emptyMap(), quantity = 2)
        // The cart count reaches the tab asynchronously, so the test waits up to 10 s for the
        // tab's state description to read 2 items.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("购物车") and hasStateDescription("2 件")).fetchSemanticsNodes().isNotEmpty() }
        compose.tab("购物车").performClick()
        compose.waitForText(product.name)
        compose.tab("分类").performClick()
        compose.waitForText("洗发护发")
        compose.tab("我的").performClick()
        compose.waitForText("设置")
    }

    @Test
    fun theThemeSwitchChangesLightAndDark() {
        compose.waitForText("个护焕新节")
        compose.tab("我的").performClick()
        compose.waitForText("设置")
        compose.onNodeWithText("设置").performScrollTo().performClick()
        compose.waitForText("深色模式")
        // The switch carries no text of its own; it is found as the toggleable node with a sibling
        // showing the label.
        val switch = compose.onNode(isToggleable() and hasAnySibling(hasText("深色模式")))
        // The theme starts light, so the switch turns on and then back off.
        switch.assertIsOff().performClick().assertIsOn()
        switch.performClick().assertIsOff()
    }

}

@RunWith(RobolectricTestRunner::class)
class SplashRetryTest {
    @get:Rule(order = 0) val store = StoreRule()
    /**
     * Order 1 runs after StoreRule has set store.baseUrl to the stub, so this rule overrides it.
     */
    @get:Rule(order = 1) val serverDown = object : ExternalResource() {
        override fun before() {
            // ServerSocket(0) takes a free port and use closes it at once, so nothing listens
            // there and the splash's first load fails.
            System.setProperty("store.baseUrl", "http://127.0.0.1:" + ServerSocket(0).use { it.localPort })
        }
    }
    @get:Rule(order = 2) val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun whenTheServerIsDownTheSplashOffersARetry() {
        compose.waitForText("网络连接失败")
        // The getter runs StubBackend.start again, which resets store.baseUrl to the already
        // running stub before the retry.
        store.server
        compose.onNodeWithText("重试").performClick()
        compose.waitForText("个护焕新节")
    }
}
