/*
 * Asks the server to remove a product from the wishlist, parses the reply into a snapshot and
 * applies it to the wishlist repository. Any failure along the way is swallowed.
 */
package app.shop

import app.api.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal suspend fun removeWishlistContinuation(productId: String) {
            runCatching {
                val body = JSONObject().put("productId", productId)
                val response = withContext(Dispatchers.IO) {
                    ApiClient.request(method = "POST", path = "/wishlist/remove", body = body)
                }
                val parsed = WishlistRepository.parseSnapshot(response)
                WishlistRepository.applySnapshot(parsed)
            }
}
