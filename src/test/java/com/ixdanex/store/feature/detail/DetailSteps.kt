package com.ixdanex.store.feature.detail

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import com.ixdanex.store.data.remote.ApiClient
import com.ixdanex.store.data.repository.WishlistRepository
import com.ixdanex.store.waitForText
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject

/** The screen's vertical lazy list (home's products, the detail's sections); pagers and rows scroll sideways. */
private val verticalList = hasScrollToNodeAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange)

/** Waits until the splash has loaded the catalogue and home shows. */
internal fun ComposeTestRule.waitForHome() = waitForText("搜索商品", 20_000)

/** From home (after the splash has loaded the catalogue), scrolls the products to [name] and opens its detail. */
internal fun ComposeTestRule.openDetailFromHome(name: String) {
    waitForHome()
    onNode(verticalList).performScrollToNode(hasText(name))
    onAllNodesWithText(name).onFirst().performClick()
    waitForText("立即购买")
}

/** The detail's own list, scrolled to the node with [text]. */
internal fun ComposeTestRule.detailScrolledTo(text: String): SemanticsNodeInteraction {
    onNode(verticalList).performScrollToNode(hasText(text))
    return onNodeWithText(text)
}

/** The signed-in account's cart lines as the server holds them. */
internal fun serverCart(): List<JSONObject> = runBlocking {
    val lines = ApiClient.asArray(ApiClient.get("/cart"))
    List(lines.length()) { lines.getJSONObject(it) }
}

/** Puts [productId] with its default specs into the signed-in account's cart on the server. */
internal fun addToServerCart(productId: String) = runBlocking {
    ApiClient.post("/cart/add", JSONObject().put("productId", productId).put("quantity", 1))
}

/** The signed-in account's wished product ids as the server holds them. */
internal fun serverWishlist(): List<String> = runBlocking {
    val ids: JSONArray = ApiClient.asObject(ApiClient.get("/wishlist")).getJSONArray("ids")
    List(ids.length()) { ids.getString(it) }
}

/**
 * Leaves exactly [productIds] in the signed-in account's wishlist on the server, then has the app
 * read it (call once home shows: the start-up load reads the wishlist too).
 */
internal fun setWishlist(vararg productIds: String) = runBlocking {
    serverWishlist().forEach { ApiClient.post("/wishlist/remove", JSONObject().put("productId", it)) }
    productIds.forEach { ApiClient.post("/wishlist/toggle", JSONObject().put("productId", it)) }
    WishlistRepository.refresh()
}

/** Waits until a node with content description [description] shows. */
internal fun ComposeTestRule.waitForDescription(description: String) =
    waitUntil(10_000) { onAllNodesWithContentDescription(description).fetchSemanticsNodes().isNotEmpty() }
