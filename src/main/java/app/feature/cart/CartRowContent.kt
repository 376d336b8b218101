/*
 * Renders one cart entry as a horizontal row with four parts: a selection checkbox, the product
 * image, a column with the name, a delete icon and a specification line, and a bottom row that
 * pairs the price (with an optional member badge) with a quantity stepper. All displayed values
 * are read from the wrapped CartItem when composition runs. No action is handled here. Each
 * control gets a callback object built from the item and an integer code, and that object is
 * cached with remember keyed on the item.
 */
package app.feature.cart

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.model.CartItem
import app.ui.actions.TaskRunner
import app.ui.components.ImageComponents
import app.ui.components.ImageRequestBuilder
import app.ui.components.PriceText
import app.ui.components.QuantityStepperComponents
import app.ui.lambda.ComposableFunction2
import ui.theme.AppTextStyles
import ui.theme.AppTheme
import ui.theme.Dimens

/**
 * Wraps a single cart item and is invoked as a composable through ComposableFunction2, so showing
 * a different item requires a different instance.
 */
class CartRowContent(private val item: CartItem) : ComposableFunction2 {
    @Composable
    override fun invoke() {
        val product = item.product
        val selectedSpecs = item.selectedSpecs
        val isChecked = item.selected
        val productName = item.product.name
        // These locals are read once per composition; productName is used both as the title text
        // and as the image's content description.
        val quantity = item.quantity
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Dimens.itemPadding),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Checkbox(
                checked = isChecked,
                onCheckedChange = remember(item) { CartRowCallback(item, 0) }
            )
            // The image URL comes from the product id alone, not from the selected specifications,
            // and is drawn as a fixed 80 dp square with corners rounded by the item padding.
            val imageUrl = ImageRequestBuilder.imageUrl(product.id)
            ImageComponents.UrlImage(
                url = imageUrl,
                contentDescription = productName,
                modifier = Modifier.size(80.dp),
                shape = RoundedCornerShape(Dimens.itemPadding)
            )
            Spacer(
                modifier = Modifier.width(Dimens.itemPadding)
            )
            // weight(1f) gives this column all the row width left after the checkbox, image and
            // spacer, so long text is constrained instead of pushing the other elements out.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The name also takes weight(1f) so the 28 dp icon button keeps its space, and
                    // names longer than two lines end in an ellipsis.
                    Text(
                        text = productName,
                        modifier = Modifier.weight(1f),
                        color = MaterialTheme.colorScheme.onSurface,
                        fontWeight = FontWeight.SemiBold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = MaterialTheme.typography.titleSmall
                    )
                    IconButton(
                        onClick = remember(item) { TaskRunner(item, 3) },
                        modifier = Modifier.size(28.dp),
                        content = CartComposables.deleteIcon
                    )
                }
                // Spec values are joined in the map's iteration order, so values Red and L give
                // "Red / L". An empty map, or values that join to an empty string, fall back to
                // the fixed default label.
                val specText = if (selectedSpecs.values.joinToString(" / ").isEmpty()) "默认规格" else selectedSpecs.values.joinToString(" / ")
                Text(
                    text = specText,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodySmall
                )
                Spacer(
                    modifier = Modifier.height(Dimens.verticalGap)
                )
                // SpaceBetween places the price group at the start and the quantity stepper at the
                // end of the column's width.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Member price badge, shown only when the product has a member price
                        if (product.memberPrice != null) {
                            // The badge is padded horizontally by the tag padding but only 1 dp
                            // vertically, which keeps it close to the height of its text.
                            Box(
                                modifier = Modifier
                                    .background(AppTheme.colors().badgeBackground, RoundedCornerShape(6.dp))
                                    .padding(horizontal = Dimens.tagPadding, vertical = 1.dp),
                                contentAlignment = Alignment.TopStart
                            ) {
                                Text(
                                    text = "会员价",
                                    color = AppTheme.colors().badgeText,
                                    style = AppTextStyles.badge
                                )
                            }
                            // This spacer sits inside the same condition, so without a member
                            // price the price text starts flush at the group's left edge.
                            Spacer(modifier = Modifier.width(Dimens.tagPadding))
                        }
                        // priceText receives both the product and the selected specifications, and
                        // PriceText draws the resulting string.
                        val displayPrice = AppTheme.priceText(product, selectedSpecs)
                        PriceText(displayPrice)
                    }
                    // The stepper shows the quantity captured above and reports changes through a
                    // CartRowCallback with code 1, distinct from the checkbox's code 0; the
                    // trailing null, 0, 0 are passed positionally.
                    QuantityStepperComponents.QuantityStepper(
                        quantity = quantity,
                        onQuantityChange = remember(item) { CartRowCallback(item, 1) },
                        null,
                        0,
                        0
                    )
                }
            }
        }
    }
}
