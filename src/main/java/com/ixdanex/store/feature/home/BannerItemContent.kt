/*
 * Renders the banner pager as a lazy grid item, passing the current banner list and forwarding
 * each clicked banner's target category id, which may be null.
 */
package com.ixdanex.store.feature.home

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.ixdanex.store.data.model.PromoBanner
import com.ixdanex.store.ui.components.BannerPager

private class BannerItemContent(
    private val onBannerClick: (categoryId: String?) -> Unit,
    private val banners: State<List<PromoBanner>>,
) {
    @Composable
    operator fun LazyGridItemScope.invoke() {
        BannerPager(
            banners = banners.value,
            onClick = { onBannerClick(it.targetCategoryId) },
        )
    }
}
