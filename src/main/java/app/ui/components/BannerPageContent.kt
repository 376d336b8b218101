/*
 * Draws one banner page: a remote image filling a rounded box, a dark gradient over it, and the
 * banner's title and subtitle in white at the bottom-left. The page index picks the banner from
 * the same list the pager sizes its page count by. Children of the outer Box are drawn in the
 * order they are declared, so the image, gradient and text stack from bottom to top.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import app.api.ApiClient
import app.ui.components.ImageComponents.UrlImage
import app.model.PromoBanner
import ui.theme.Dimens

/**
 * page must be a valid index into banners, because banners[page] throws otherwise; BannerPager
 * keeps it in range by setting pageCount to banners.size.
 */
@Composable
internal fun PagerScope.BannerPageContent(
    banners: List<PromoBanner>,
    onClick: (String) -> Unit,
    page: Int
) {
    val banner = banners[page]
    // The whole page is clickable and reports the banner id, not the page index.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(Dimens.cornerLarge))
            .clickable { onClick(banner.id) },
        contentAlignment = Alignment.TopStart
    ) {
        // The image path is built only from the banner id, so each banner needs a matching .jpg
        // under /banners/ on ApiClient.baseUrl.
        UrlImage(
            url = ApiClient.baseUrl + "/banners/" + banner.id + ".jpg",
            contentDescription = banner.title,
            modifier = Modifier.fillMaxSize(),
            shape = RoundedCornerShape(Dimens.cornerLarge)
        )
        // Fades from transparent at the top to 55% black at the bottom so the white text stays
        // readable over a bright image; placed after the Column, it would cover the text.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    Brush.verticalGradient(
                        colors = listOf(
                            Color.Transparent,
                            Color.Black.copy(alpha = 0.55f)
                        )
                    )
                )
        )
        // Its own BottomStart alignment overrides the outer Box's TopStart, so the text sits at
        // the bottom edge.
        Column(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(Dimens.spacingLarge),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = banner.title,
                color = Color.White,
                style = MaterialTheme.typography.headlineSmall,
                fontWeight = FontWeight.Bold
            )
            Text(
                text = banner.subtitle,
                color = Color.White.copy(alpha = 0.9f),
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}
