/*
 * Shows promo banners in a fixed-height horizontal pager that advances on its own and marks the
 * current page with a row of dots. One pager state links the three parts: swipes change it,
 * BannerAutoScroll animates it forward, and the dot row reads currentPage so it follows both.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.model.PromoBanner
import ui.theme.Dimens

@Composable
fun BannerPager(
    banners: List<PromoBanner>,
    onClick: (String) -> Unit,
    modifier: Modifier = Modifier,
    height: Dp = 168.dp
) {
    // With no banners nothing is drawn and no auto-scroll starts, so the pager never has zero
    // pages.
    if (banners.isEmpty()) return
    val pagerState = rememberPagerState(pageCount = { banners.size })
    // A change in banner count restarts the loop and its first 4-second wait; a new list of the
    // same size keeps the running loop, which only reads the size.
    LaunchedEffect(pagerState, banners.size) {
        BannerAutoScroll(banners, pagerState)
    }
    Box(modifier = modifier.fillMaxWidth().height(height)) {
        HorizontalPager(
            modifier = Modifier.fillMaxSize(),
            pageSpacing = Dimens.spacingSmall,
            state = pagerState
        ) { page ->
            BannerPageContent(banners, onClick, page)
        }
        Row(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(end = Dimens.spacingMedium, bottom = Dimens.spacingMedium),
            horizontalArrangement = Arrangement.spacedBy(5.dp),
            verticalAlignment = Alignment.Top
        ) {
            // There is one dot per banner, and the current one is wider and opaque, so with 3
            // banners on page 1 the widths are 6, 16 and 6 dp.
            repeat(banners.size) { i ->
                val selected = i == pagerState.currentPage
                Box(
                    modifier = Modifier
                        .height(6.dp)
                        .width(if (selected) 16.dp else 6.dp)
                        .background(
                            if (selected) Color.White else Color.White.copy(alpha = 0.5f),
                            RoundedCornerShape(Dimens.cornerSmall)
                        )
                )
            }
        }
    }
}
