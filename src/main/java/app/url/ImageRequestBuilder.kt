package app.url

import com.ixdanex.store.ui.util.ImageUrl

/** Image addresses of the order screens: a product's picture on the asset server. */
object ImageRequestBuilder {
    fun productImageUrl(productId: String): String = ImageUrl.product(productId)
}
