/*
 * Shows the wishlist as a top bar, then either an empty-state message or a two-column grid of
 * product cards, plus a bottom action bar while selection mode is on. Products come from the view
 * model's wished flow, collected as Compose state, so the screen recomposes when that flow emits.
 * Selection lives in the screen as a boolean mode flag and a list of product ids, and WishlistCard
 * only reports taps through callbacks. The order of these steps matters: toggling the mode empties
 * the selection, and deleting first removes each marked id through WishlistRepository, then clears
 * the marks, then leaves the mode.
 */
package app.wishlist

import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material.icons.rounded.Favorite
import androidx.compose.material.icons.rounded.FavoriteBorder
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.ixdanex.store.data.model.Product
import com.ixdanex.store.data.repository.WishlistRepository
import com.ixdanex.store.feature.wishlist.WishlistViewModel
import ui.theme.AppColors2
import ui.theme.Dimens

/** A wished product is keyed by its id. */
private val Product.key: String get() = id

/**
 * Stateless card whose look depends only on its arguments. A tap anywhere on the surface calls
 * onClick. The trailing control depends on selectionMode: a checkbox that calls onCardClick, or a
 * heart button that calls onAddClick. The selected flag only drives the checkbox, so the card
 * shows a new mark only after the caller changes it and recomposes.
 */
@Composable
fun WishlistCard(
    item: Product,
    selectionMode: Boolean,
    selected: Boolean,
    onClick: () -> Unit,
    onCardClick: () -> Unit,
    onAddClick: () -> Unit,
) {
    // Passing onClick makes the whole card a tap target. In selection mode the screen gives
    // onClick and onCardClick the same toggle, so tapping the card body or the checkbox gives the
    // same result.
    Surface(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(Dimens.cardCornerRadius),
        color = MaterialTheme.colorScheme.surface,
        shadowElevation = AppColors2.cardElevation,
    ) {
        Row(
            modifier = Modifier.padding(Dimens.gridSpacing),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The weight gives the name all leftover width, so the trailing control stays at
            // the row's end.
            Text(
                item.name,
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.bodyMedium,
            )
            // 管理模式下显示勾选框，否则显示收藏按钮
            if (selectionMode) {
                // The new checked value from onCheckedChange is ignored. The box shows whatever
                // the caller passes as selected, so it stays unchecked unless the caller's list
                // changes.
                Checkbox(checked = selected, onCheckedChange = { onCardClick() })
            } else {
                // The icon button takes its own tap, so tapping the heart calls onAddClick rather
                // than the card's onClick.
                IconButton(onClick = onAddClick) {
                    Icon(Icons.Rounded.Favorite, contentDescription = null)
                }
            }
        }
    }
}

@Composable
fun WishlistScreen(
    onBack: () -> Unit,
    onProductClick: (String) -> Unit,
) {
    // viewModel() returns the instance scoped to the nearest ViewModelStoreOwner, so the same view
    // model is reused across recompositions.
    val vm: WishlistViewModel = viewModel()
    // Each emission of wished replaces items, which drives the count, the empty check and the grid
    // below.
    val items by vm.wished.collectAsState()
    // 多选管理
    var editMode by remember { mutableStateOf(false) }
    // Marks are stored as product ids, not Product objects, so they still match when the flow
    // emits new objects with the same ids. Plain remember keeps this state across recompositions
    // but not across configuration changes.
    val selected = remember { mutableStateListOf<String>() }

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // 顶栏
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            IconButton(onClick = onBack) {
                // The auto-mirrored arrow flips in right-to-left layouts.
                Icon(Icons.AutoMirrored.Rounded.ArrowBack, contentDescription = null)
            }
            Text(
                "我的收藏",
                style = MaterialTheme.typography.titleLarge,
                color = MaterialTheme.colorScheme.onBackground,
                fontWeight = FontWeight.Bold,
            )
            // The weighted spacer takes the free width, which pushes the count and the toggle to
            // the row's end.
            Spacer(Modifier.weight(1f))
            // With three wished products this reads "3 件".
            Text(
                "${items.size} 件",
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
            // 管理模式切换（仅有收藏时显示）
            if (items.isNotEmpty()) {
                // The toggle empties the selection both when entering and when leaving selection
                // mode, so each session starts with no marks.
                Text(
                    if (editMode) "完成" else "管理",
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.bodyMedium,
                    fontWeight = FontWeight.SemiBold,
                    modifier = Modifier
                        .clickable { editMode = !editMode; selected.clear() }
                        .padding(
                            start = Dimens.gridSpacing,
                            top = Dimens.textVerticalPadding,
                            end = Dimens.horizontalPadding,
                            bottom = Dimens.textVerticalPadding,
                        ),
                )
            } else {
                // When there is nothing to manage, this spacer keeps the same gap at the row's end
                // that the toggle's end padding gives.
                Spacer(Modifier.width(Dimens.horizontalPadding))
            }
        }

        if (items.isEmpty()) {
            // 空状态
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The 64.dp size is fixed and does not come from Dimens.
                    Icon(
                        Icons.Rounded.FavoriteBorder,
                        contentDescription = null,
                        modifier = Modifier.size(64.dp),
                        tint = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                    Spacer(Modifier.height(Dimens.largeSpacing))
                    Text(
                        "还没有收藏商品",
                        style = MaterialTheme.typography.titleMedium,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                    Spacer(Modifier.height(Dimens.smallSpacing))
                    Text(
                        "收藏后可在这里跟踪降价",
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                }
            }
        } else {
            // 网格列表
            // The grid takes the height the column has left, so the selection bar below stays on screen.
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = Modifier.weight(1f),
                contentPadding = PaddingValues(
                    start = Dimens.horizontalPadding,
                    end = Dimens.horizontalPadding,
                    bottom = Dimens.largeSpacing,
                ),
                verticalArrangement = Arrangement.spacedBy(Dimens.gridSpacing),
                horizontalArrangement = Arrangement.spacedBy(Dimens.gridSpacing),
            ) {
                // Product ids serve as item keys, so grid items keep their identity when the list
                // reorders. The lazy grid requires these ids to be unique within the list.
                items(items, key = { it.key }) { item ->
                    WishlistCard(
                        item = item,
                        selectionMode = editMode,
                        selected = item.key in selected,
                        onClick = {
                            if (editMode) {
                                // Toggles membership of the id. With selected = [a], tapping a
                                // gives [] and tapping b gives [a, b]. Outside selection mode the
                                // tap opens the product by id.
                                if (item.key in selected) selected.remove(item.key)
                                else selected.add(item.key)
                            } else {
                                onProductClick(item.key)
                            }
                        },
                        onCardClick = {
                            if (editMode) {
                                // Same logic as onClick, so the checkbox and the card body cannot
                                // disagree about the selection.
                                if (item.key in selected) selected.remove(item.key)
                                else selected.add(item.key)
                            } else {
                                onProductClick(item.key)
                            }
                        },
                        onAddClick = {
                            if (!editMode) {
                                // The heart only appears outside selection mode, and there a tap
                                // opens the product, just as a card tap does.
                                onProductClick(item.key)
                            }
                        }
                    )
                }

            }
        }

        // 多选底部操作条
        if (editMode && items.isNotEmpty()) {
            // The bar comes after the weighted grid in the column, so it sits at the bottom. It
            // also needs a non-empty list, so it hides if the wishlist empties while selection
            // mode is on.
            Surface(
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colorScheme.surface,
                shadowElevation = AppColors2.barElevation,
            ) {
                Row(
                    modifier = Modifier.padding(
                        horizontal = Dimens.horizontalPadding,
                        vertical = Dimens.barVerticalPadding,
                    ),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Reads the live selection list, so two marks show "已选 2 件" and the text
                    // updates on each toggle.
                    Text(
                        "已选 ${selected.size} 件",
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                    Spacer(Modifier.weight(1f))
                    // The spacer and the button have equal weights. With fill = false, the button
                    // is at most half the width left after the count text. It is enabled only with
                    // at least one mark. A tap removes the marked products from the wishlist, empties
                    // the selection and leaves selection mode.
                    TextButton(
                        modifier = Modifier.weight(1f, fill = false),
                        onClick = {
                            selected.forEach { WishlistRepository.remove(it) }
                            selected.clear()
                            editMode = false
                        },
                        enabled = selected.isNotEmpty(),
                    ) {
                        // The error color marks this as a removal action.
                        Text(
                            "删除",
                            color = MaterialTheme.colorScheme.error,
                        )
                    }
                }
            }
        }
    }
}
