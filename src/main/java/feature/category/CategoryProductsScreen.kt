/*
 * Shows the products of one category, or of the whole cache when the ID is "all", as a two-column
 * grid under a header row and a row of sort chips. The title comes from CatalogCache. The product
 * list is built inside a remember block whose keys are the category, the subcategory, the sort
 * option and the cached product list, and every branch ends in ProductRepository.sort. Tapping a
 * chip writes the sort state, which changes a key and rebuilds the list. An empty result shows a
 * centered message in place of the grid.
 */
package feature.category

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
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.foundation.lazy.grid.items
import com.ixdanex.store.data.remote.CatalogCache
import com.ixdanex.store.data.repository.ProductRepository
import com.ixdanex.store.data.repository.SortOption
import com.ixdanex.store.feature.category.lambda1
import com.ixdanex.store.feature.home.AddToCartAction
import com.ixdanex.store.ui.components.ProductCard
import app.ui.components.ChipComponents.Chip
import ui.theme.Dimens
import app.util.toIdSet

/**
 * 商品列表（2 列网格）。支持副标签筛选。
 *
 * @param subCategoryId 副标签 ID，非 null 时标题变为副标签名，列表按 subCategory 过滤
 */
@Composable
fun CategoryProductsScreen(
    categoryId: String,
    onBack: () -> Unit,
    onProductClick: (String) -> Unit,
    subCategoryId: String?,
) {

    // This is null when no cached category has this ID, and the title then falls back to the fixed
    // label.
    val category = CatalogCache.categories.firstOrNull { it.id == categoryId }

    // categoryName is also the title when subCategoryId matches no grandchild. The lookup goes
    // exactly two levels down, and the first match wins.
    val categoryName = category?.name ?: "商品列表"
    // 副标签在全部品类的子标签中查找
    val title = subCategoryId?.let { subId ->
        CatalogCache.categories.asSequence()
            .flatMap { it.children }
            .flatMap { it.children }
            .firstOrNull { it.id == subId }?.name ?: categoryName
    } ?: categoryName

    // 排序状态
    var sort by remember { mutableStateOf(SortOption.DEFAULT) }
    // The cached product list is a remember key, so a cache reload rebuilds the list even when the
    // other inputs are unchanged.
    val version = CatalogCache.products

    // If any key changes, the block runs again. For example, picking a different chip changes
    // sort, so the same base list is fetched and sorted again. If all keys are unchanged, the
    // remembered list is reused across recompositions.
    val products = remember(categoryId, subCategoryId, sort, version) {
        val base = if (subCategoryId != null) {
            val ids = subCategoryId.toIdSet()
            // This uses the same source choice as the other branches: "all" reads the whole cache,
            // and any other ID goes through byCategory.
            val source = if (categoryId == "all") CatalogCache.products
                         else ProductRepository.byCategory(categoryId)
            // If the ID set is empty, no filter is applied and the whole category is shown.
            // Otherwise only products whose subCategoryId is in the set are kept.
            val filtered = if (ids.isNotEmpty()) source.filter { it.subCategoryId in ids } else source
            filtered
        } else if (categoryId == "all") {
            CatalogCache.products
        } else {
            ProductRepository.byCategory(categoryId)
        }
        // All three branches pass through the same sort, so the chosen option applies to filtered
        // and unfiltered lists alike.
        ProductRepository.sort(base, sort)
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
    ) {

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.smallSpacing)
                .padding(top = Dimens.smallSpacing),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconButton(onClick = { onBack() }) {
                lambda1()
            }

            Text(
                text = title,
                style = MaterialTheme.typography.titleLarge,
                fontWeight = FontWeight.Bold,
                color = MaterialTheme.colorScheme.onBackground,
            )
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.pagePadding)
                .padding(top = Dimens.sectionGap),
            horizontalArrangement = Arrangement.spacedBy(Dimens.smallSpacing),
            verticalAlignment = Alignment.Top,
        ) {
            // There is one chip for each SortOption, in declaration order. Only the chip equal to
            // the current sort is selected, and a tap replaces the state that keys the remembered
            // list.
            SortOption.values().forEach { option ->
                Chip(
                    text = option.label,
                    selected = option == sort,
                    onClick = { sort = option },
                )
            }
        }

        // weight(1f) lets the empty-state box take the height left between the chips and the
        // bottom spacer, so the message is centered in that space.
        if (products.isEmpty()) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = "该品类暂无商品",
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    textAlign = TextAlign.Center,
                )
            }
        } else {
            // The grid also takes the remaining height through weight(1f). Its bottom content
            // padding is bottomPadding, which is separate from the side padding and item spacing.
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                contentPadding = PaddingValues(Dimens.pagePadding, Dimens.gridSpacing, Dimens.pagePadding, Dimens.bottomPadding),
                horizontalArrangement = Arrangement.spacedBy(Dimens.gridSpacing),
                verticalArrangement = Arrangement.spacedBy(Dimens.gridSpacing),
            ) {
                // Each product is one cell: a tap opens its detail, the cart button adds it.
                items(products) { ProductCard(it, { onProductClick(it.id) }, AddToCartAction(it)) }
            }
        }

        // The spacer sits below both the empty state and the grid, so the gap is the same in
        // either case.
        Spacer(modifier = Modifier.height(Dimens.sectionGap))

    }
}
