/*
 * Runs the detail screen in the app against the test server. The shown price changes with an
 * option's own price. Add-to-cart sends the chosen specs and quantity to the server's cart and
 * raises the cart tab's count. Buying a sold-out product keeps the user on the detail with the
 * server's message. The store rule wraps the compose rule, so sign-in comes before the activity
 * launch.
 */
package com.ixdanex.store.feature.detail

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelected
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.ixdanex.store.MainActivity
import com.ixdanex.store.StoreRule
import com.ixdanex.store.data.repository.CartRepository
import com.ixdanex.store.waitForText
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProductDetailScreenTest {
    private val store = StoreRule("13900000702")
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(store).around(compose)

    @Test
    fun detailShowsTheProductAndAnOptionsOwnPriceReplacesThePrice() {
        compose.openDetailFromHome("主动降噪蓝牙耳机")

        compose.onNodeWithText("主动降噪蓝牙耳机").assertExists()
        compose.onNodeWithText("1/2").assertExists()
        // 299 and ¥499 are the standard option's price and the product's original price.
        compose.onNodeWithText("299").assertExists()
        compose.onNodeWithText("¥499").assertExists()
        // Pro 版 carries 399 and 599, which replace both shown prices.
        compose.detailScrolledTo("Pro 版").performClick()
        compose.detailScrolledTo("399")
        compose.onNodeWithText("¥599").assertExists()
        // The parameters section lists 蓝牙版本 with 5.3.
        compose.detailScrolledTo("蓝牙版本")
        compose.onNodeWithText("5.3").assertExists()
        compose.detailScrolledTo("用户评价 (2)")
    }

    @Test
    fun addToCartPutsTheChosenSpecsAndQuantityIntoTheServersCartAndTheBarCountGrows() {
        compose.openDetailFromHome("主动降噪蓝牙耳机")
        compose.detailScrolledTo("曜石黑").performClick()
        // One tap on 增加 takes the quantity from 1 to 2.
        compose.onNodeWithContentDescription("增加").performClick()
        compose.onNodeWithText("加入购物车").performClick()
        compose.waitForText("已加入购物车")
        // The snackbar shows at the tap; the cart's answer comes back from the server after it.
        compose.waitUntil(10_000) { CartRepository.items.value.isNotEmpty() }

        val line = serverCart().single()
        assertEquals("p302", line.getJSONObject("product").getString("id"))
        // The version was not touched, so it keeps its first option, 标准版.
        assertEquals(mapOf("颜色" to "曜石黑", "版本" to "标准版"), line.getJSONObject("selectedSpecs").let { o -> o.keys().asSequence().associateWith { o.getString(it) } })
        assertEquals(2, line.getInt("quantity"))

        // The bar's badge is drawn without semantics (NavigationBarItem clears its icon's), so the
        // test reads the count the bar is given: the quantities of the app's cart lines.
        compose.onNodeWithContentDescription("购物车").performClick()
        assertEquals(2, CartRepository.items.value.sumOf { it.quantity })
        // The cart tab is now the selected one.
        compose.onNode(hasText("购物车") and isSelected()).assertExists()
    }

    @Test
    fun buyingASoldOutProductShowsTheServersMessageAndStaysOnTheDetail() {
        compose.openDetailFromHome("清新牙膏三支装")

        compose.onNodeWithText("立即购买").performClick()
        // The message names the product, and the purchase stops there.
        compose.waitForText("「清新牙膏三支装」已售罄")
        compose.onNodeWithText("立即购买").assertExists()
    }
}
