/*
 * Checks, through the running app, that tapping the address on checkout opens the address picker
 * and that picking the other entry brings the user back to checkout with it. The three rules run
 * by their order numbers: StoreRule first, then the seeding of one cart line and two addresses,
 * then the activity, so the app's first load already sees the seeded data. The test then walks
 * cart tab, checkout, picker and back, and checks both the screen and
 * UserRepository.checkoutAddress.
 */
package com.ixdanex.store.feature.address

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.ixdanex.store.MainActivity
import com.ixdanex.store.StoreRule
import com.ixdanex.store.data.remote.ApiClient
import com.ixdanex.store.data.repository.UserRepository
import com.ixdanex.store.tab
import com.ixdanex.store.waitForText
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.StandardTestDispatcher
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@OptIn(ExperimentalTestApi::class)
@Config(qualifiers = "w411dp-h1600dp")
@RunWith(RobolectricTestRunner::class)
class AddressPickTest {
    /**
     * The same number goes to StoreRule and to postTwoAddresses, so the seeded addresses carry the
     * phone of the account the rule sets up.
     */
    private val phone = "13900000302"

    @get:Rule(order = 0)
    val store = StoreRule(phone)

    /** Before the app starts: one cart line, and 张三 (the default) and 李四 on the server. */
    @get:Rule(order = 1)
    val shop = object : ExternalResource() {
        override fun before() = runBlocking<Unit> {
            // Runs after StoreRule (order 0) and before the activity (order 2) is launched.
            ApiClient.post("/cart/add", JSONObject().put("productId", "p402").put("specs", JSONObject()).put("quantity", 1))
            postTwoAddresses(phone)
        }
    }

    /**
     * Ordered last so the activity starts only after the cart line and addresses exist.
     */
    @get:Rule(order = 2)
    val compose = createAndroidComposeRule<MainActivity>(StandardTestDispatcher())

    @Test
    fun anAddressPickedFromCheckoutReturnsToCheckout() {
        // The longer wait covers the app's first load.
        compose.waitForText("购物车", 15_000)
        compose.tab("购物车").performClick()
        compose.waitForText("结算(1)")
        compose.onNodeWithText("结算(1)").performClick()
        compose.waitForText("确认订单")
        // Tapping the default address's name on checkout is what opens the picker page.
        compose.onNodeWithText("张三").performClick()

        compose.waitForText("选择收货地址")
        compose.waitForText("李四")
        // The name alone could also match text that cannot be tapped, so the matcher also requires
        // a click action to hit the row.
        compose.onNode(hasText("李四") and hasClickAction()).performClick()

        compose.waitForText("确认订单")
        compose.waitForText("李四")
        // Checkout shows only the picked address, so the default's name must be gone.
        compose.onNodeWithText("张三").assertDoesNotExist()
        // The pick must reach the repository, not only the screen.
        assertEquals("李四", UserRepository.checkoutAddress?.name)
    }
}
