/*
 * Shows a two-column category browser. The left column lists the top-level categories from
 * CategoryViewModel, and the right column shows that category's groups as grids of sub-category
 * tiles. The selection can change in two ways: a tap on a rail item, or a pending id read from
 * CategorySelection, which is applied once and then consumed. The active category supplies both
 * the accent colour and the fallback tile icon used by every child composable. Pull-to-refresh
 * runs a refresh coroutine and keeps a local refreshing flag that drives the indicator.
 */
package com.ixdanex.store.feature.category

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.ixdanex.store.data.model.Category
import com.ixdanex.store.data.model.SubCategory
import com.ixdanex.store.data.repository.ProductRepository
import com.ixdanex.store.ui.components.XiaoluImage
import com.ixdanex.store.ui.theme.Dimens
import com.ixdanex.store.ui.util.ImageUrl
import kotlinx.coroutines.launch

/**
 * Fixed width of the left rail; the content column takes whatever width is left.
 */
private val Level1Width = 92.dp
/**
 * Fixed width of each sub-category tile; the square thumbnail inside it is the same size.
 */
private val SubTileWidth = 74.dp

/**
 * 分类：
 *  - 顶部「分类」标题 + 副标题
 *  - 标题下：当前大分类横条（图标 + 名称 + slogan）
 *  - 左侧窄列：大分类（纯文字，选中高亮）
 *  - 右侧：分组小节标题 + 子分类磁贴网格
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CategoryScreen(
    onSubCategoryClick: (categoryId: String, subCategoryId: String) -> Unit,
) {
    // The view model comes from viewModel(), so it is shared with the current ViewModelStoreOwner.
    // Its three flows are collected only while the lifecycle is at least STARTED.
    val vm: CategoryViewModel = viewModel()
    val categories by vm.categories.collectAsStateWithLifecycle()
    val selectedId by vm.selectedCategoryId.collectAsStateWithLifecycle()
    val groups by vm.groups.collectAsStateWithLifecycle()

    // 外部请求的大分类：选中后即消费
    val pendingId by CategorySelection.pendingCategoryId.collectAsStateWithLifecycle()
    // The effect restarts whenever pendingId changes, and a null value does nothing. The selection
    // is applied before consume() is called, so an external request is acted on before it is
    // marked as handled.
    LaunchedEffect(pendingId) {
        pendingId?.let { vm.selectCategory(it); CategorySelection.consume() }
    }

    // Falls back to the first category when selectedId matches none of them. For example, with
    // selectedId "x" and categories [a, b], active is a. The value is null only when the list is
    // empty.
    val active = categories.firstOrNull { it.id == selectedId } ?: categories.firstOrNull()
    // With no categories there is no active category, so the theme's primary colour is used as the
    // accent.
    val accent = active?.let { Color(it.accent) } ?: MaterialTheme.colorScheme.primary

    // 下拉刷新
    val refreshScope = rememberCoroutineScope()
    // Remembered so that the refreshing flag survives recomposition. It is the only source for the
    // indicator's isRefreshing state.
    val refreshing = remember { mutableStateOf(false) }
    // Keyed on the scope and the view model, so PullToRefreshBox gets the same callback instance
    // across recompositions.
    val refreshCategories: () -> Unit = remember(refreshScope, vm) {
        {
            refreshScope.launch {
                refreshing.value = true
                // Fully qualified because the local val refreshCategories shadows the top-level
                // function of the same name in this package. The flag is set to true before this
                // call and reset to false after it returns.
                com.ixdanex.store.feature.category.refreshCategories(refreshing, vm)
                refreshing.value = false
            }
        }
    }

    PullToRefreshBox(
        isRefreshing = refreshing.value,
        onRefresh = refreshCategories,
        modifier = Modifier.fillMaxSize(),
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
        ) {
            // ── 顶部标题 ──
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Dimens.screenPadding)
                    .padding(top = Dimens.gap8),
            ) {
                Text(
                    text = "分类",
                    color = MaterialTheme.colorScheme.onBackground,
                    fontWeight = FontWeight.Black,
                    style = MaterialTheme.typography.headlineSmall,
                )
                Spacer(Modifier.height(Dimens.gap2))
                Text(
                    text = "精选 8 大品类 · 好物触手可及",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            Spacer(Modifier.height(Dimens.gap10))

            // ── 当前大分类横条（插在标题与两列之间）──
            if (active != null) {
                CategoryHeaderStrip(active)
                Spacer(Modifier.height(Dimens.gap10))
            }

            // The rail gets a fixed width, and weight(1f) gives the content column the rest of the
            // row.
            Row(
                modifier = Modifier.fillMaxSize(),
            ) {
                // ── 左：大分类窄列 ──
                LazyColumn(
                    modifier = Modifier
                        .width(Level1Width)
                        .fillMaxHeight(),
                    contentPadding = PaddingValues(vertical = Dimens.gap4),
                ) {
                    // Each category becomes its own item. An item is highlighted only when its id
                    // equals selectedId, so no item is highlighted when active came from the
                    // fallback.
                    for (category in categories) {
                        item {
                            RailItem(
                                label = category.name,
                                selected = category.id == selectedId,
                                accent = accent,
                                onClick = { vm.selectCategory(category.id) },
                            )
                        }
                    }
                }

                // ── 右：子分类内容 ──
                LazyColumn(
                    modifier = Modifier
                        .fillMaxHeight()
                        .weight(1f)
                        .clip(RoundedCornerShape(topStart = Dimens.cardRadius))
                        .background(MaterialTheme.colorScheme.surface),
                    contentPadding = PaddingValues(start = Dimens.gap14, top = Dimens.gap4, end = Dimens.gap14, bottom = Dimens.gap24),
                ) {
                    // The groups come straight from the view model; this screen does not filter
                    // them by the active category.
                    for (group in groups) {
                        item {
                            GroupSection(
                                group = group,
                                accent = accent,
                                icon = active?.icon ?: Icons.Default.Edit,
                                onSubClick = { sub -> onSubCategoryClick(selectedId, sub.id) },
                            )
                        }
                    }
                }
            }
        }
    }
}

/** 分类内容区顶部的大分类横条：左侧小图标块 + 名称 + slogan，低饱和背景 */
@Composable
private fun CategoryHeaderStrip(category: Category) {
    // The same accent is applied at two alphas: 0.12 for the strip background and 0.18 for the
    // icon tile, so the icon block stands out slightly.
    val accent = Color(category.accent)
    // The padding before clip leaves an uncoloured margin around the rounded background. The
    // padding after background insets the content inside it.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.gap12)
            .clip(RoundedCornerShape(Dimens.cardRadius))
            .background(accent.copy(alpha = 0.12f))
            .padding(horizontal = Dimens.gap14, vertical = Dimens.gap10),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier
                .size(32.dp)
                .background(accent.copy(alpha = 0.18f), RoundedCornerShape(10.dp)),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                imageVector = category.icon,
                contentDescription = category.name,
                modifier = Modifier.size(18.dp),
                tint = accent,
            )
        }
        Spacer(Modifier.width(Dimens.gap10))
        Text(
            text = category.name,
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium,
        )
        Spacer(Modifier.width(Dimens.gap8))
        // The slogan is kept to one line and ellipsized, so a long slogan cannot make the strip
        // taller.
        Text(
            text = category.slogan,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

/** 分组小节：标题 + 子分类磁贴网格（换行自适应高度） */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun GroupSection(
    group: SubCategory,
    accent: Color,
    icon: ImageVector,
    onSubClick: (SubCategory) -> Unit,
) {
    // The top padding separates consecutive groups in the LazyColumn.
    Column(modifier = Modifier.fillMaxWidth().padding(top = Dimens.gap20)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // A 3×14 dp accent bar in front of the group title.
            Box(modifier = Modifier.width(3.dp).height(14.dp).clip(RoundedCornerShape(2.dp)).background(accent))
            Spacer(Modifier.width(Dimens.gap8))
            Text(
                text = group.name,
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleSmall,
            )
        }
        Spacer(Modifier.height(Dimens.gap12))
        // Tiles wrap onto new rows when the width runs out. For example, three tiles need 3×74 +
        // 2×8 = 238 dp, so a 240 dp row holds three tiles and a 230 dp row holds two.
        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(Dimens.gap8),
            verticalArrangement = Arrangement.spacedBy(Dimens.gap14),
        ) {
            // Uses the repository's thumbnail id for the sub-category, falling back to the
            // sub-category's own id when the repository returns null.
            group.children.forEach { sub ->
                SubCategoryTile(sub.name, thumbId = ProductRepository.subCategoryThumbId(sub.id) ?: sub.id, icon = icon, onClick = { onSubClick(sub) })
            }
        }
    }
}

/**
 * The tile is clipped before clickable, so the touch ripple follows the 16 dp rounded shape. The
 * bottom padding is added after clickable, so it falls inside the touch area.
 */
@Composable
private fun SubCategoryTile(name: String, thumbId: String, icon: ImageVector, onClick: () -> Unit) {
    Column(
        modifier = Modifier
            .width(SubTileWidth)
            .clip(RoundedCornerShape(16.dp))
            .clickable(onClick = onClick)
            .padding(bottom = Dimens.gap4),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // aspectRatio(1f) on the full tile width makes the image a 74×74 dp square. The group's
        // icon is passed as vector alongside the URL.
        XiaoluImage(
            url = ImageUrl.product(thumbId),
            contentDescription = name,
            modifier = Modifier.fillMaxWidth().aspectRatio(1f),
            shape = RoundedCornerShape(16.dp),
            vector = icon,
        )
        Spacer(Modifier.height(Dimens.gap6))
        // Names are limited to two centred lines and ellipsized, which keeps tiles in a row close
        // in height.
        Text(
            text = name,
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

/**
 * The modifiers are ordered outer padding, clip, background, clickable, inner padding. This insets
 * the 12 dp rounded highlight from the rail edges and makes the touch area match the highlighted
 * shape.
 */
@Composable
internal fun RailItem(label: String, selected: Boolean, accent: Color, onClick: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.gap8, vertical = Dimens.gap2)
            .clip(RoundedCornerShape(12.dp))
            .background(if (selected) accent.copy(alpha = 0.14f) else Color.Transparent)
            .clickable(onClick = onClick)
            .padding(horizontal = Dimens.gap8, vertical = Dimens.gap12),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A selected item also switches its text to the accent colour and bold weight. Labels wrap
        // to at most two lines in the narrow rail.
        Text(
            text = label,
            color = if (selected) accent else MaterialTheme.colorScheme.onSurfaceVariant,
            fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
            textAlign = TextAlign.Center,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}
