/*
 * Toggles one product on the server wishlist and applies the snapshot it returns to
 * WishlistRepository. Errors are caught by runCatching, so a failed request leaves the local
 * wishlist state as it was.
 */
package app.shop

import app.api.ApiClient
import org.json.JSONObject

class ToggleWishlistAction(
    private val productId: String
) {
    suspend operator fun invoke() {
        runCatching {
            val body = JSONObject().put("productId", productId)
            // ApiClient.request switches to Dispatchers.IO itself
            val resp = ApiClient.request(
                "POST",
                "/wishlist/toggle",
                emptyMap(),
                body
            )
            WishlistRepository.applySnapshot(WishlistRepository.parseSnapshot(resp))
        }
    }
}
