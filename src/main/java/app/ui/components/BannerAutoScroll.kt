package app.ui.components

import androidx.compose.foundation.pager.PagerState
import app.model.PromoBanner
import kotlinx.coroutines.delay

// Moves the pager to the next banner at a fixed interval, wrapping around to the first one.
internal suspend fun BannerAutoScroll(banners: List<PromoBanner>, pagerState: PagerState) {
    val autoScrollMs = 4000L
    delay(autoScrollMs)
    while (true) {
        // With one banner nothing moves; with three, page 2 advances to (2 + 1) % 3 = 0.
        if (banners.size > 1) {
            val nextPage = (pagerState.currentPage + 1) % banners.size
            pagerState.animateScrollToPage(nextPage)
        }
        delay(autoScrollMs)
    }
}
