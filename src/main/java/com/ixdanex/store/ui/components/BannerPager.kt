/*
 * Shows a horizontally swipeable strip of promo banners that advances itself on a timer and marks
 * the current page with a row of dots. A coroutine tied to the pager state moves to the next page,
 * wrapping from the last back to the first. Each page draws the banner's image, a darkening
 * gradient and its title and subtitle, and passes taps to the callback. The dots read the same
 * pager state, so they follow both swipes and automatic moves.
 */
package com.ixdanex.store.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.ixdanex.store.data.model.PromoBanner
import com.ixdanex.store.ui.theme.Dimens
import com.ixdanex.store.ui.util.ImageUrl

import kotlinx.coroutines.delay

@Composable
fun BannerPager(
    banners: List<PromoBanner>,
    onClick: (PromoBanner) -> Unit,
    modifier: Modifier = Modifier,
    height: Dp = 168.dp,
) {
    // Returning before the pager state is created means an empty list draws nothing and takes no
    // height; it also keeps the modulo in the scroll loop from dividing by zero.
    if (banners.isEmpty()) return
    // pageCount is a lambda, so the pager reads the list size each time it needs it rather than a
    // fixed count.
    val pagerState = rememberPagerState(pageCount = { banners.size })

    // Auto-scroll every 4 seconds.
    LaunchedEffect(pagerState, banners.size) {
        // The effect is keyed on the pager state and the banner count, so this loop is cancelled
        // and restarted when the number of banners changes; otherwise it runs until the composable
        // leaves composition.
        while (true) {
            delay(4000)
            // With a single banner the loop keeps waiting but never scrolls.
            if (banners.size > 1) {
                // With 3 banners on page 2, (2 + 1) % 3 gives 0, so the pager returns to the first
                // banner.
                val next = (pagerState.currentPage + 1) % banners.size
                // The animated scroll suspends until it finishes, so the next 4-second wait begins
                // only after the page has settled.
                pagerState.animateScrollToPage(next)
            }
        }
    }

    // The pager and the dots share this Box so the dots sit over the banners' bottom-right corner.
    Box(modifier.fillMaxWidth().height(height)) {
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxSize(),
            pageSpacing = Dimens.gap12,
        ) { page ->
            val banner = banners[page]
            // Clipping here keeps the click ripple and the gradient inside the rounded corners.
            Box(
                Modifier
                    .fillMaxSize()
                    .clip(RoundedCornerShape(Dimens.cardRadiusLarge))
                    .clickable { onClick(banner) },
            ) {
                // Children draw in order: image first, then the gradient over it, then the text on
                // top, so the white text sits on the darkened lower area.
                XiaoluImage(
                    url = ImageUrl.banner(banner.id),
                    contentDescription = banner.title,
                    modifier = Modifier.fillMaxSize(),
                    shape = RoundedCornerShape(Dimens.cardRadiusLarge),
                )
                // Bottom gradient
                Box(
                    Modifier
                        .fillMaxSize()
                        .background(
                            Brush.verticalGradient(
                                listOf(Color.Transparent, Color.Black.copy(alpha = 0.55f)),
                            ),
                        ),
                )
                Column(Modifier.align(Alignment.BottomStart).padding(Dimens.gap20)) {
                    Text(
                        banner.title,
                        color = Color.White,
                        style = MaterialTheme.typography.headlineSmall,
                        fontWeight = FontWeight.Bold,
                    )
                    Text(
                        banner.subtitle,
                        color = Color.White.copy(alpha = 0.9f),
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
            }
        }
        // Pager dots
        Row(
            Modifier.align(Alignment.BottomEnd).padding(end = Dimens.gap24, bottom = Dimens.gap24),
            horizontalArrangement = Arrangement.spacedBy(5.dp),
        ) {
            // The dot for the current page is stretched to 16dp and fully opaque; every other dot
            // stays 6dp at half opacity.
            banners.indices.forEach { i ->
                val active = i == pagerState.currentPage
                Box(
                    Modifier
                        .height(6.dp)
                        .width(if (active) 16.dp else 6.dp)
                        .background(
                            if (active) Color.White else Color.White.copy(alpha = 0.5f),
                            RoundedCornerShape(Dimens.pillRadius),
                        ),
                )
            }
        }
    }
}
