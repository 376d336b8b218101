package com.ixdanex.store.ui.util

import com.ixdanex.store.data.remote.ApiConfig

/**
 * Single source of truth for turning product/banner ids into image URLs.
 * Backed by the static asset server.
 */
object ImageUrl {
    private val ASSET_BASE = "${ApiConfig.ASSET_BASE_URL}/images"

    fun product(productId: String): String = "$ASSET_BASE/products/$productId.jpg"

    fun banner(bannerId: String): String = "$ASSET_BASE/banners/$bannerId.jpg"

    /** Deterministic avatar (1..4) so a given user always gets the same face. */
    private const val AVATAR_COUNT = 4

    fun avatar(key: String): String {
        val index = (key.hashCode().mod(AVATAR_COUNT)) + 1
        return "$ASSET_BASE/avatars/av$index.jpg"
    }
}
