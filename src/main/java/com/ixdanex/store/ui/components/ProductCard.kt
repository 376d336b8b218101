/*
 * Draws one product as a card: its image on top, then the name, the subtitle and a row holding the
 * price and a round add-to-cart button. The whole card calls onClick and the button calls onOrder.
 * Both callbacks are passed in, so the card keeps no state of its own and only reads product. The
 * image url is built from the product id alone.
 */
package com.ixdanex.store.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import com.ixdanex.store.data.model.Product
import com.ixdanex.store.ui.theme.Dimens
import com.ixdanex.store.ui.theme.Elevation
import com.ixdanex.store.ui.util.ImageUrl

/** 商品卡片：方图 + 名称 + 副标题 + 价格，右下角「加入购物车」按钮。 */
@Composable
fun ProductCard(
    product: Product,
    onClick: () -> Unit,
    onOrder: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The outer Surface is the clickable card and clips its content to cardRadius. fillMaxWidth
    // lets the enclosing grid cell decide the card's width.
    Surface(
        onClick = onClick,
        shape = RoundedCornerShape(Dimens.cardRadius),
        color = MaterialTheme.colorScheme.surface,
        shadowElevation = Elevation.card,
        modifier = modifier.fillMaxWidth(),
    ) {
        Column {
            // Only the top corners are rounded, so they meet the card's outline. aspectRatio makes
            // the image height follow the card width.
            XiaoluImage(
                url = ImageUrl.product(product.id),
                contentDescription = product.name,
                shape = RoundedCornerShape(topStart = Dimens.cardRadius, topEnd = Dimens.cardRadius),
                modifier = Modifier.fillMaxWidth().aspectRatio(Dimens.PRODUCT_IMAGE_RATIO),
            )
            Column(modifier = Modifier.padding(Dimens.gap10)) {
                // Setting minLines and maxLines both to 2 gives every name the same two-line
                // height. A short name still leaves the rows below level with the neighbouring
                // cards, and a longer name is cut with an ellipsis.
                Text(
                    text = product.name,
                    style = MaterialTheme.typography.titleSmall,
                    color = MaterialTheme.colorScheme.onSurface,
                    fontWeight = FontWeight.SemiBold,
                    maxLines = 2,
                    minLines = 2,
                    overflow = TextOverflow.Ellipsis,
                )
                Spacer(modifier = Modifier.height(Dimens.gap4))
                // The subtitle is held to a single line.
                Text(
                    text = product.subtitle,
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                Spacer(modifier = Modifier.height(Dimens.gap8))
                // SpaceBetween pins the price to the start of the row and the button to the end.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween,
                ) {
                    PriceText(price = product.price, originalPrice = product.originalPrice)
                    // A tap on this inner Surface runs onOrder and does not reach the card's
                    // onClick.
                    Surface(
                        onClick = onOrder,
                        shape = CircleShape,
                        color = MaterialTheme.colorScheme.primary,
                        content = ComposableSingletonsProductCardKt.addToCartIcon,
                    )
                }
            }
        }
    }
}
