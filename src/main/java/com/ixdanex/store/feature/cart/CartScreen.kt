/*
 * Shows the shopping cart. CartScreen reads the item list and its derived totals from
 * CartViewModel as lifecycle-aware state. It then draws either an empty-state prompt or a
 * scrolling list of rows with a bar pinned over its bottom edge. Selecting, removing, changing
 * quantity and select-all all write straight to CartRepository, while every value on screen is
 * read from the view model's flows. Opening a product, checking out and going shopping are handed
 * back to the caller through callbacks.
 */
package com.ixdanex.store.feature.cart

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material.icons.rounded.ShoppingCart
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.ixdanex.store.data.model.CartItem
import com.ixdanex.store.data.model.unitPrice
import com.ixdanex.store.data.repository.CartRepository
import com.ixdanex.store.ui.components.PriceText
import com.ixdanex.store.ui.components.QuantityStepper
import com.ixdanex.store.ui.components.XiaoluImage
import com.ixdanex.store.ui.theme.Dimens
import com.ixdanex.store.ui.theme.Elevation
import com.ixdanex.store.ui.util.ImageUrl

@Composable
fun CartScreen(
    onProductClick: (String) -> Unit,
    onCheckout: () -> Unit,
    onGoShopping: () -> Unit,
) {
    // viewModel() returns the instance held by the nearest ViewModelStoreOwner, so recomposition
    // keeps the same view model and its flows.
    val vm: CartViewModel = viewModel()
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, and each
    // new value triggers recomposition of the readers below.
    val items by vm.items.collectAsStateWithLifecycle()
    val count by vm.totalQuantity.collectAsStateWithLifecycle()
    val amount by vm.selectedAmount.collectAsStateWithLifecycle()
    val selectedQuantity by vm.selectedQuantity.collectAsStateWithLifecycle()
    // allSelected drives both the bar's checkbox and the toggle below.
    // setAllSelected(!allSelected) clears every selection when all are selected and selects all
    // otherwise, including when only some are selected.
    val allSelected by vm.allSelected.collectAsStateWithLifecycle()

    // The Box lets the bottom bar overlap the list, and the bar is aligned to the bottom edge.
    Box(Modifier.fillMaxSize()) {
        // An empty list shows neither the top bar nor the bottom bar.
        if (items.isEmpty()) {
            CartEmpty(onGoShopping)
        } else {
            Column(Modifier.fillMaxSize()) {
                // The header shows totalQuantity rather than items.size, so the number can differ
                // from the count of rows.
                CartTopBar(count)
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    // Bottom padding leaves room for the pinned bottom bar.
                    contentPadding = PaddingValues(
                        start = Dimens.screenPadding,
                        top = Dimens.gap8,
                        end = Dimens.screenPadding,
                        bottom = Dimens.buyBarHeight + Dimens.listBottomInset,
                    ),
                    verticalArrangement = Arrangement.spacedBy(Dimens.gap12),
                ) {
                    // Each entry gets its own item with no key, so the lazy list tracks rows by
                    // position, and removing one shifts the slots of the rows after it.
                    for (cartItem in items) {
                        item {
                            // Only the product id reaches the caller; the chosen specs and
                            // quantity are not passed on.
                            CartRow(cartItem, onClick = { onProductClick(cartItem.product.id) })
                        }
                    }
                }
            }
            // Declared after the Column inside the Box, the bar is drawn on top of the list
            // content.
            CartBottomBar(
                allSelected = allSelected,
                selectedAmount = amount,
                selectedQuantity = selectedQuantity,
                onToggleAll = { CartRepository.setAllSelected(!allSelected) },
                onCheckout = onCheckout,
                modifier = Modifier.align(Alignment.BottomCenter),
            )
        }
    }
}

/** 顶部标题 + 商品计数。 */
@Composable
private fun CartTopBar(count: Int) {
    // The title takes weight(1f), which pushes the count text to the end of the row.
    Row(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.screenPadding)
            .padding(top = Dimens.gap8, bottom = Dimens.gap4),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Text(
            "购物车",
            style = MaterialTheme.typography.headlineSmall,
            fontWeight = FontWeight.Black,
            color = MaterialTheme.colorScheme.onBackground,
            modifier = Modifier.weight(1f),
        )
        // For a count of 3 this reads "共 3 件".
        Text(
            "共 $count 件",
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }
}

/** 单条购物车记录：白底圆角 + 选择框 + 图片 + 规格摘要 + 加减 + 删除。 */
@Composable
internal fun CartRow(item: CartItem, onClick: () -> Unit) {
    // The whole card is clickable through Surface's onClick, while the checkbox, delete button and
    // stepper handle their own taps.
    Surface(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(Dimens.cardRadius),
        color = MaterialTheme.colorScheme.surface,
        shadowElevation = Elevation.raised,
    ) {
        Row(Modifier.fillMaxWidth().padding(Dimens.gap12), verticalAlignment = Alignment.CenterVertically) {
            // The new checked value is ignored, and the repository is given the item captured in
            // this composition.
            Checkbox(checked = item.selected, onCheckedChange = { CartRepository.toggleSelected(item) })
            XiaoluImage(
                url = ImageUrl.product(item.product.id),
                contentDescription = item.product.name,
                modifier = Modifier.size(80.dp),
                shape = RoundedCornerShape(Dimens.gap12),
            )
            Spacer(Modifier.width(Dimens.gap12))
            // weight(1f) gives this column whatever width is left after the checkbox, the 80dp
            // image and the spacer.
            Column(Modifier.weight(1f)) {
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.Top) {
                    Text(
                        item.product.name,
                        style = MaterialTheme.typography.titleSmall,
                        color = MaterialTheme.colorScheme.onSurface,
                        fontWeight = FontWeight.SemiBold,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                        modifier = Modifier.weight(1f),
                    )
                    // Delete removes the entry at once, with no confirmation step.
                    IconButton(onClick = { CartRepository.remove(item) }, modifier = Modifier.size(28.dp)) {
                        Icon(
                            Icons.Rounded.Close, contentDescription = "删除",
                            tint = MaterialTheme.colorScheme.onSurfaceVariant,
                        )
                    }
                }
                // Only the spec values are joined, in the map's iteration order, and the keys are
                // dropped. Values A and B give "A / B", and an empty map falls back to "默认规格".
                val specs = item.selectedSpecs.entries.joinToString(" / ") { it.value }.ifEmpty { "默认规格" }
                Text(
                    specs,
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                Spacer(Modifier.height(Dimens.gap8))
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.SpaceBetween) {
                    // This is the unit price for the chosen specs. It is not multiplied by
                    // quantity, so the row never shows a line total.
                    PriceText(item.product.unitPrice(item.selectedSpecs))
                    // The stepper's new value is passed through unchanged, so any limits on
                    // quantity come from QuantityStepper or the repository.
                    QuantityStepper(quantity = item.quantity, onQuantityChange = { CartRepository.updateQuantity(item, it) })
                }
            }
        }
    }
}

/** 吸底栏：全选/合计/结算。 */
@Composable
private fun CartBottomBar(
    allSelected: Boolean,
    selectedAmount: Double,
    selectedQuantity: Int,
    onToggleAll: () -> Unit,
    onCheckout: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier, which carries align(BottomCenter), comes first, and fillMaxWidth is
    // added after it.
    Surface(modifier = modifier.fillMaxWidth(), color = MaterialTheme.colorScheme.surface, shadowElevation = Elevation.sheet) {
        // The bar's height is Dimens.buyBarHeight, the same value the list adds to its bottom
        // padding. Changing one without the other lets the bar cover the last row.
        Row(
            Modifier
                .fillMaxWidth()
                .height(Dimens.buyBarHeight)
                .padding(horizontal = Dimens.screenPadding),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The checkbox's new value is ignored, so the flip is always decided from allSelected
            // by onToggleAll.
            Checkbox(checked = allSelected, onCheckedChange = { onToggleAll() })
            Text("全选", style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurface)
            Spacer(Modifier.weight(1f))
            Column(horizontalAlignment = Alignment.End) {
                Text("合计", style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
                PriceText(selectedAmount, large = true)
            }
            Spacer(Modifier.width(Dimens.gap12))
            // Checkout stays disabled until at least one unit is selected, which is tested with
            // selectedQuantity > 0.
            Button(
                onClick = onCheckout,
                enabled = selectedQuantity > 0,
                shape = RoundedCornerShape(Dimens.pillRadius),
                contentPadding = PaddingValues(horizontal = Dimens.gap20, vertical = Dimens.gap12),
            ) {
                // With selectedQuantity 2 the label is "结算(2)"; with 0 it is just "结算" and the
                // button is disabled.
                Text("结算${if (selectedQuantity > 0) "($selectedQuantity)" else ""}", fontWeight = FontWeight.SemiBold)
            }
        }
    }
}

/** 购物车为空：图标 + 引导 + 去逛逛。 */
@Composable
private fun CartEmpty(onGoShopping: () -> Unit) {
    // The column fills the screen and centres its content on both axes.
    Column(
        Modifier.fillMaxSize().padding(horizontal = Dimens.screenPadding),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        Icon(
            Icons.Rounded.ShoppingCart,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.onSurfaceVariant,
            modifier = Modifier.size(72.dp),
        )
        Spacer(Modifier.height(Dimens.gap16))
        Text("购物车还是空的", style = MaterialTheme.typography.titleMedium, color = MaterialTheme.colorScheme.onSurface)
        Spacer(Modifier.height(Dimens.gap6))
        Text("挑几件心仪的好物吧", style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
        Spacer(Modifier.height(Dimens.gap24))
        // The button only calls onGoShopping and leaves navigation to the caller.
        Button(onClick = onGoShopping, shape = RoundedCornerShape(Dimens.pillRadius), contentPadding = PaddingValues(horizontal = Dimens.gap32, vertical = Dimens.gap12)) {
            Text("去逛逛")
        }
    }
}
