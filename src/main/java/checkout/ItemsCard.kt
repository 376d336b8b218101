/*
 * Lists the checkout's cart lines under a fixed heading, one row per CartItem in list order. Each
 * row has a thumbnail, the product name with its chosen spec values, and a right-aligned column
 * holding an optional member tag, the unit price and the quantity. The unit price comes from
 * AppTheme.unitPrice using the product and its selected specs. Rows are emitted with
 * forEachIndexed inside a plain Column, so all items are composed at once rather than lazily. An
 * empty list leaves only the heading.
 */
package checkout

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.AppTheme
import app.model.CartItem
import app.ui.components.PriceText
import app.ui.components.UrlImage
import image.ImageRequestBuilder
import ui.theme.AppColors
import ui.theme.Dimens

@Composable
fun ItemsCard(items: List<CartItem>) {
    Column(
        modifier = Modifier
            .padding(horizontal = Dimens.spaceLarge, vertical = Dimens.spaceMedium)
    ) {
        Text(
            text = "商品清单",
            style = MaterialTheme.typography.titleSmall,
            fontWeight = FontWeight.SemiBold,
            color = MaterialTheme.colorScheme.onSurface,
        )
        // The index is used only to skip the divider after the last row. With a single item,
        // lastIndex is 0, so no divider appears.
        items.forEachIndexed { index, item ->
            val product = item.product
            val specs = item.selectedSpecs
            // This gap comes before every row, including the first, so it separates the row from
            // the heading or from the previous divider.
            Spacer(Modifier.height(Dimens.spaceMedium))
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The image URL is built from the product id alone, so two lines of the same
                // product with different specs show the same picture.
                UrlImage(
                    url = ImageRequestBuilder.imageUrl(product.id),
                    contentDescription = product.name,
                    modifier = Modifier.size(60.dp),
                    shape = RoundedCornerShape(Dimens.spaceMedium),
                )
                // weight(1f) gives the text column whatever width is left after the 60dp image and
                // the price column. The name can then wrap or ellipsize instead of pushing the
                // price off the row.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = Dimens.spaceMedium),
                ) {
                    Text(
                        text = product.name,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                        style = MaterialTheme.typography.titleSmall,
                        fontWeight = FontWeight.SemiBold,
                        color = MaterialTheme.colorScheme.onSurface,
                    )
                    Spacer(Modifier.height(Dimens.spaceSmall))
                    // Spec values are joined in the map's iteration order, and keys are not shown.
                    // For example, values "Red" and "XL" become "Red / XL". An empty map falls
                    // back to the default-spec label.
                    val specStr = specs.values.joinToString(" / ").ifEmpty { "默认规格" }
                    Text(
                        text = specStr,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                }
                Column(
                    horizontalAlignment = Alignment.End,
                ) {
                    // The member tag depends only on memberPrice being non-null; the result of
                    // unitPrice is not consulted for it.
                    val isMember = product.memberPrice != null
                    if (isMember) {
                        Text(
                            text = "会员价",
                            style = MaterialTheme.typography.labelSmall,
                            color = AppColors.LOCAL_EXTRA_COLORS.current.success,
                        )
                    }
                    // This is the price of one unit. The quantity is shown separately below, and
                    // no line total is computed here.
                    PriceText(price = AppTheme.unitPrice(product, specs))
                    Spacer(Modifier.height(Dimens.spaceSmall))
                    Text(
                        text = "×${item.quantity}",
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                }
            }
            // Divider between items, not after the last one
            if (index != items.lastIndex) {
                // This gives the gap above the divider. The gap below it comes from the next row's
                // leading spacer.
                Spacer(Modifier.height(Dimens.spaceMedium))
                HorizontalDivider(
                    color = MaterialTheme.colorScheme.outlineVariant,
                )
            }
        }
    }
}
