/*
 * Builds the cart screen in Compose. CartScreen reads six state flows from a view model obtained
 * through viewModel() and lays out a column: an optional invalid-goods banner, a top bar, then a
 * box. The box shows either the empty state or a lazy list of rows, with a bottom bar overlaid at
 * the bottom centre. A local showDialog flag is set by the top bar's clear icon and opens a
 * confirmation dialog; its buttons and its dismissal all reset the flag. The other composables
 * each wrap a content composable in a full-width Surface and pass their arguments straight
 * through.
 */
package app.feature.cart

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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.RemoveShoppingCart
import androidx.compose.material.icons.rounded.ShoppingCart
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.model.CartItem
import ui.theme.AppColors
import ui.theme.Dimens

/**
 * Draws a full-width surface with the theme surface colour and the bar elevation, and forwards its
 * arguments under new names: checked becomes allSelected, count becomes totalCount, and the Double
 * total is passed unchanged as totalText. Placement comes from the caller's modifier; CartScreen
 * passes a BoxScope alignment so the bar sits at the bottom centre over the list.
 */
@Composable
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun CartBottomBar(
    checked: Boolean,
    total: Double,
    count: Int,
    onSelectAll: () -> Unit,
    onCheckout: () -> Unit,
    modifier: Modifier
) {
    Surface(
        modifier = modifier
            .fillMaxWidth(),
        color = MaterialTheme.colorScheme.surface,
        shadowElevation = AppColors.bottomBarElevation
    ) {
        CartBottomBarContent(
            allSelected = checked,
            onSelectAll = onSelectAll,
            onCheckout = onCheckout,
            totalCount = count,
            totalText = total
        )
    }
}

/**
 * Fills all available space and centres a 72dp icon, two lines of text and a button both
 * vertically and horizontally. Spacers from Dimens set the gaps between them. The button calls
 * onGoShopping directly, with no state of its own.
 */
@Composable
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun CartEmpty(onGoShopping: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = Dimens.screenPadding),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            imageVector = Icons.Rounded.ShoppingCart,
            contentDescription = null,
            modifier = Modifier
                .size(72.dp),
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
        Spacer(modifier = Modifier.height(Dimens.iconSpacing))
        Text(
            text = "购物车还是空的",
            style = MaterialTheme.typography.titleMedium,
            color = MaterialTheme.colorScheme.onSurface
        )
        Spacer(modifier = Modifier.height(Dimens.titleSpacing))
        Text(
            text = "挑几件心仪的好物吧",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium
        )
        Spacer(modifier = Modifier.height(Dimens.buttonSpacing))
        androidx.compose.material3.Button(
            onClick = onGoShopping,
            shape = RoundedCornerShape(Dimens.buttonCornerRadius),
            contentPadding = PaddingValues(
                horizontal = Dimens.buttonHorizontalPadding,
                vertical = Dimens.smallSpacing
            )
        ) {
            Text(text = "去逛逛")
        }
    }
}

/**
 * The whole rounded card is clickable through Surface's onClick, so taps anywhere on the row reach
 * the caller.
 */
@Composable
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun CartRow(item: CartItem, onClick: () -> Unit) {
    val cs = MaterialTheme.colorScheme
    val shape = RoundedCornerShape(Dimens.rowCornerRadius)
    Surface(
        modifier = Modifier
            .fillMaxWidth(),
        shape = shape,
        color = cs.surface,
        shadowElevation = AppColors.cardElevation,
        onClick = onClick
    ) {
        // CartRowContent(item) returns a value that is called with no arguments here, so it is
        // rendered inside the Surface's content.
        CartRowContent(item).invoke()
    }
}

@Composable
fun CartScreen(
    onProductClick: (String) -> Unit,
    onCheckout: () -> Unit,
    onGoShopping: () -> Unit
) {
    // viewModel() ties the instance to the nearest ViewModelStoreOwner, so the same instance and
    // its flows are reused across recompositions and configuration changes.
    val vm: DataFlowViewModel = androidx.lifecycle.viewmodel.compose.viewModel()
    // Each collectAsState result is read through .value further down, and those reads make the
    // screen recompose whenever the matching flow emits.
    val listfinal = vm.listFlow.collectAsState()
    val itemCount = vm.countFlow.collectAsState()
    val selectedTotal = vm.totalFlow.collectAsState()
    val selectedCount = vm.selectedCountFlow.collectAsState()
    val isAllSelected = vm.allSelectedFlow.collectAsState()
    val invalidCount = vm.invalidCountFlow.collectAsState()
    // The flag is held with remember rather than rememberSaveable, so an open dialog is closed
    // again after a configuration change.
    var showDialog by remember { mutableStateOf(false) }
    val rootModifier: Modifier = (Modifier
        .fillMaxSize())
    // --- compose local variables ---
    var modifier: Modifier = rootModifier
    var horizontalAlignment: Alignment.Horizontal = Alignment.Start
    var verticalArrangement: Arrangement.Vertical = Arrangement.Top
    // --- UI ---
    Column(
        modifier = modifier,
        verticalArrangement = verticalArrangement,
        horizontalAlignment = horizontalAlignment
    ) {
        // The banner appears only when the invalid count is positive. Zero hides it, and so would
        // any negative value.
        if (invalidCount.value > 0) {
            InvalidGoodsBanner(count = invalidCount.value, onClear = {})
        }
        // The header count comes from countFlow, but showClear comes from the list's emptiness.
        // For example, a count of 3 with a non-empty list shows the count text and the clear icon.
        val cartFinal: Int = itemCount.value
        val hasItems = listfinal.value.isNotEmpty()
        // Tapping the clear icon only sets showDialog; anything else happens through the dialog
        // below.
        CartTopBar(count = cartFinal, showClear = hasItems, onClear = { showDialog = true })
        val boxModifier: Modifier = (Modifier
            .fillMaxSize())
        // --- compose local variables ---
        var modifier: Modifier = boxModifier
        var contentAlignment: Alignment = Alignment.TopStart
        // --- UI ---
        Box(
            modifier = modifier,
            contentAlignment = contentAlignment
        ) {
            // An empty list shows only the empty state, so no bottom bar is drawn in that case.
            if (listfinal.value.isEmpty()) {
                CartEmpty(onGoShopping = onGoShopping)
            } else {
                val listModifier: Modifier = (Modifier
                    .fillMaxSize())
                // --- compose local variables ---
                var modifier: Modifier = listModifier
                var horizontalAlignment: Alignment.Horizontal = Alignment.Start
                var verticalArrangement: Arrangement.Vertical = Arrangement.Top
                // --- UI ---
                Column(
                    modifier = modifier,
                    verticalArrangement = verticalArrangement,
                    horizontalAlignment = horizontalAlignment
                ) {
                    // Bottom padding keeps the last rows clear of the bottom bar
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        contentPadding = PaddingValues(
                            start = Dimens.screenPadding,
                            top = Dimens.topPadding,
                            end = Dimens.screenPadding,
                            bottom = Dimens.bottomBarHeight + Dimens.listBottomSpacing
                        ),
                        verticalArrangement = Arrangement.spacedBy(Dimens.smallSpacing)
                    ) {
                        // With no key argument, rows are identified by their position. Each row
                        // passes its own productId to onProductClick.
                        items(listfinal.value) { item ->
                            CartRow(item = item, onClick = { onProductClick(item.productId) })
                        }
                    }
                }
                // The bar is emitted after the list inside the same Box, so it draws on top of it.
                // The list's bottom padding of bottomBarHeight plus listBottomSpacing lets the
                // last row scroll clear of the bar.
                CartBottomBar(
                    checked = isAllSelected.value,
                    total = selectedTotal.value,
                    count = selectedCount.value,
                    onSelectAll = {},
                    onCheckout = onCheckout,
                    modifier = Modifier.align(Alignment.BottomCenter)
                )
            }
            // AlertDialog opens in its own window, so its place inside the Box does not affect
            // layout. Both buttons and an outside dismissal set showDialog to false. The message
            // reads itemCount.value at composition time.
            if (showDialog) {
                AlertDialog(
                    onDismissRequest = { showDialog = false },
                    confirmButton = {
                        TextButton(onClick = { showDialog = false }) { Text(text = "确认清空") }
                    },
                    dismissButton = {
                        TextButton(onClick = { showDialog = false }) { Text(text = "取消") }
                    },
                    title = { Text(text = "清空购物车") },
                    text = { Text(text = "确定要清空所有商品吗？共 ${itemCount.value} 件") }
                )
            }
        }
    }
}

/**
 * The title takes weight(1f), which pushes the count text and the optional icon to the end of the
 * row. Horizontal padding is applied before top and bottom padding.
 */
@Composable
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun CartTopBar(count: Int, showClear: Boolean, onClear: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.screenPadding)
            .padding(
                top = Dimens.topPadding,
                bottom = Dimens.headerBottomPadding
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Text(
            text = "购物车",
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colorScheme.onBackground,
            fontWeight = FontWeight.Black,
            style = MaterialTheme.typography.headlineSmall
        )
        Text(
            text = "共 ${count} 件",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall
        )
        // The 36dp clear button is shown only while showClear is true. Its icon has no content
        // description.
        if (showClear) {
            IconButton(
                onClick = onClear,
                modifier = Modifier
                    .size(36.dp)
            ) {
                Icon(
                    imageVector = Icons.Rounded.RemoveShoppingCart,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
        }
    }
}

/**
 * Fills the width with the surfaceVariant colour and passes count and onClear through to the
 * content unchanged.
 */
@Composable
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun InvalidGoodsBanner(count: Int, onClear: () -> Unit) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        color = MaterialTheme.colorScheme.surfaceVariant
    ) {
        InvalidGoodsBannerContent(count = count, onClear = onClear)
    }
}
