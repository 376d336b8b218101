/*
 * Lays out one product card as a square image area with overlays, above a text block holding the
 * name, subtitle, price and rating. The image Box draws its children in order, so the discount
 * badge sits on the image and the sold-out scrim, drawn later, covers both. Stock decides which of
 * two overlays appears, if any. The price row leaves out the original price, so a markdown is
 * shown only through the badge.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.model.Product
import app.ui.components.ImageComponents.UrlImage
import com.ixdanex.store.ui.util.ImageUrl
import ui.theme.AppColors
import ui.theme.Dimens

@Composable
fun ProductCardContent(productCard: Product) {
    val imgUrl = ImageUrl.product(productCard.id)
    val stock = productCard.stock
    val name = productCard.name
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // aspectRatio(1f) makes the image area as tall as the card is wide, so every card keeps
        // the same image height whatever the size of the loaded picture.
        Box(
            modifier = Modifier.fillMaxWidth().aspectRatio(1f),
            contentAlignment = Alignment.TopStart,
        ) {
            UrlImage(
                url = imgUrl,
                contentDescription = name,
                modifier = Modifier.fillMaxSize(),
                shape = RoundedCornerShape(
                    topStart = Dimens.cardRadius,
                    topEnd = Dimens.cardRadius,
                ),
            )
            // 原价高于现价才显示角标
            if (productCard.originalPrice > productCard.price) {
                DiscountBadge(
                    originalPrice = productCard.originalPrice,
                    finalPrice = productCard.price,
                    modifier = Modifier.align(Alignment.TopStart).padding(8.dp),
                )
            }
            // 库存遮罩：stock 为空不遮罩；<=0 已售罄；<=10 仅剩 N 件
            if (stock != null && stock <= 0) {
                // This Box is drawn after the badge, so its translucent black fill dims both the
                // image and the badge beneath it.
                Box(
                    modifier = Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.42f)),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        "已售罄",
                        color = Color.White,
                        style = MaterialTheme.typography.titleMedium,
                        fontWeight = FontWeight.Bold,
                    )
                }
            } else if (stock != null && stock <= 10) {
                // The first padding sits outside the background and acts as a margin from the
                // corner; the second sits inside the background and pads the label text.
                Text(
                    text = "仅剩${stock}件",
                    color = Color.White,
                    style = MaterialTheme.typography.labelSmall,
                    modifier = Modifier.align(Alignment.BottomEnd).padding(8.dp)
                        .background(
                            AppColors.LOCAL_EXTRA_COLORS.current.discountContainer,
                            RoundedCornerShape(6.dp),
                        )
                        .padding(horizontal = 6.dp, vertical = 2.dp),
                )
            }
        }

        Column(
            modifier = Modifier.padding(horizontal = 10.dp, vertical = 10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Setting both minLines and maxLines to 2 reserves two lines even for a short name, so
            // the text blocks of neighbouring cards line up; longer names end in an ellipsis.
            Text(
                text = name,
                style = MaterialTheme.typography.titleSmall,
                color = MaterialTheme.colorScheme.onSurface,
                maxLines = 2,
                minLines = 2,
                lineHeight = MaterialTheme.typography.titleSmall.lineHeight,
                overflow = TextOverflow.Ellipsis,
                fontWeight = FontWeight.SemiBold,
            )
            Spacer(Modifier.height(4.dp))
            Text(
                text = productCard.subtitle,
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            Spacer(Modifier.height(8.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Bottom,
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                // originalPrice is passed as null, so PriceText never draws a struck-through price
                // here.
                PriceText(
                    price = productCard.price,
                    originalPrice = null,
                )
                // With SpaceBetween, the price stays at the left edge and the rating is pushed to
                // the right edge.
                RatingStars(rating = productCard.rating, soldCount = productCard.sold)
            }
        }
    }
}
