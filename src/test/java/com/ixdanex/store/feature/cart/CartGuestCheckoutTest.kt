package com.ixdanex.store.feature.cart

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.ixdanex.store.MainActivity
import com.ixdanex.store.StoreRule
import com.ixdanex.store.data.remote.ApiClient
import com.ixdanex.store.data.repository.CartRepository
import com.ixdanex.store.waitForText
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A cart still on screen after the session is gone: checkout sends the guest to login first. */
@RunWith(RobolectricTestRunner::class)
class CartGuestCheckoutTest {
    private val phone = "13800008002"
    @get:Rule(order = 0) val store = StoreRule()
    @get:Rule(order = 1) val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun checkoutOpensLoginForAGuest() {
        compose.waitForText("购物车")
        // The cart was loaded under a token that is no longer there; no user is signed in.
        runBlocking {
            ApiClient.post("/auth/send-code", JSONObject().put("phone", phone))
            val login = ApiClient.asObject(ApiClient.post("/auth/login", JSONObject().put("phone", phone).put("code", store.server.codeFor(phone))))
            ApiClient.setToken(login.getString("token"))
            ApiClient.post("/cart/add", JSONObject().put("productId", "p402").put("specs", JSONObject()).put("quantity", 1))
            CartRepository.refresh()
            ApiClient.clearToken()
        }
        compose.onNodeWithText("购物车").performClick()
        compose.onNodeWithText("结算(1)").performClick()
        compose.waitForText("登录后同步购物车、订单与优惠券")
    }
}
