/*
 * Renders a flash-sale product card as a composable lambda object: a square image with rounded top
 * corners, then a padded column with the name, prices and a countdown pill. The product and the
 * countdown value are fixed when the object is built. Each call reads them together with theme and
 * Dimens values, and no state is kept between calls.
 */
package app.ui.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import app.image.ImageRequestBuilder
import app.model.Product
import app.ui.components.PriceText
import app.ui.components.UrlImage
import app.ui.lambda.ComposableFunction2
import ui.theme.Dimens

class FlashSaleCardContent(
    val item: Product,
    val countdownMillis: Long
) : ComposableFunction2<Composer, Int, Unit> {

    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        val isSpecial = ImageRequestBuilder.text
        // isInline rounds only the two top corners, so the image's bottom edge meets the text
        // column below it squarely.
        val isInline = Dimens.cornerRadius
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // aspectRatio(1f) makes the image as tall as the card is wide, and its URL is built
            // from the product id alone.
            UrlImage(
                url = ImageRequestBuilder.buildUrl(item.id),
                contentDescription = item.name,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1f),
                shape = RoundedCornerShape(
                    topStart = isInline,
                    topEnd = isInline,
                ),
            )
            Column(
                modifier = Modifier.padding(Dimens.spacing),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // A long name is cut to one line with an ellipsis, so it cannot push the price and
                // countdown further down.
                Text(
                    text = item.name,
                    style = MaterialTheme.typography.titleSmall,
                    fontWeight = FontWeight.SemiBold,
                    color = MaterialTheme.colorScheme.onSurface,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                Spacer(Modifier.height(Dimens.gap))
                // Both prices are passed on, and PriceText decides how the original price appears.
                PriceText(
                    price = item.price,
                    originalPrice = item.originalPrice
                )
                Spacer(Modifier.height(Dimens.gap))
                // countdownMillis is passed through unchanged, and the pill does its own
                // formatting.
                CountdownPill(countDownMillis = countdownMillis)
            }
        }
    }
}
