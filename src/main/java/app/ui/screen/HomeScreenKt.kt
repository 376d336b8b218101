/*
 * Builds the shop home screen in Compose. HomeScreen collects product, banner, flash-sale,
 * recommendation and first-load-failure state from the TopBarLambda view model, plus settings and
 * cart flows. It derives the cart badge count, the recommendation list and the earliest flash-sale
 * deadline, and starts a countdown keyed on that deadline. When the first load fails with no
 * products, it shows a retry page; otherwise it wraps HomePullRefreshContent in a pull-to-refresh
 * box. The remaining composables are leaf pieces: the search pill, top bar, category grid and
 * item, flash-sale card, countdown pill and failure page.
 */
package app.ui.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Search
import androidx.compose.material.icons.rounded.ShoppingCart
import androidx.compose.material.icons.rounded.Timer
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.api.CatalogCache
import app.model.Category
import app.model.Product
import app.shop.CartApi
import app.shop.SettingsSync
import app.shop.SortComparator
import app.ui.actions.ActionRunner
import ui.theme.AppColors2
import ui.theme.AppTextStyles
import ui.theme.AppTheme
import ui.theme.Dimens

@Composable
fun SearchEntry(onClick: () -> Unit) {
    // The whole pill is one clickable Surface, so a tap anywhere on it, not only on the icon,
    // calls onClick.
    Surface(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(Dimens.radiusFull),
        color = MaterialTheme.colorScheme.surfaceVariant
    ) {
        Row(
            modifier = Modifier.padding(Dimens.spacingSm),
            horizontalArrangement = Arrangement.spacedBy(Dimens.spacingXs),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(Icons.Rounded.Search, contentDescription = "搜索商品")
            Text(
                text = "搜索商品",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}

@Composable
fun HomeTopBar(
    onCartClick: () -> Unit,
    badgeCount: Int
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(top = Dimens.spacingSm),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text("示例商城", style = MaterialTheme.typography.headlineSmall, color = MaterialTheme.colorScheme.primary, fontWeight = FontWeight.Black)
            Text("发现今日好物", style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
        // The badge appears only for a positive count, so zero or a negative count shows a bare
        // cart icon. Counts above 99 are capped in text: 150 renders as "99+" and 42 renders as
        // "42".
        BadgedBox(
            badge = { if (badgeCount > 0) Badge { Text(if (badgeCount > 99) "99+" else "$badgeCount") } }
        ) {
            IconButton(onClick = onCartClick) {
                Icon(Icons.Rounded.ShoppingCart, contentDescription = "购物车")
            }
        }
    }
}

@Composable
@OptIn(ExperimentalMaterial3Api::class)
fun HomeScreen(
    onSearchClick: () -> Unit,
    onProductClick: (String) -> Unit,
    onCategoryClick: (Category) -> Unit,
    onBannerClick: (String) -> Unit,
    onCartClick: () -> Unit,
) {
    // viewModel() returns the same TopBarLambda instance for the current ViewModelStoreOwner, so
    // its flows survive recomposition and configuration changes.
    val vm: TopBarLambda = viewModel()
    
    val products by vm.products.collectAsState()
    val banners by vm.banners.collectAsState()
    val flashSales by vm.flashSales.collectAsState()
    val serverRecommends by vm.recommends.collectAsState()
    val personalizedEnabled by SettingsSync.personalizedRecommendFlow.collectAsState()
    val firstLoadFailed by vm.firstLoadFailed.collectAsState()
        
    // 关闭个性化推荐时，改为本地按固定排序取前 20 个商品
    val displayRecommends = if (personalizedEnabled) serverRecommends else {
        // This remember has no keys and sits inside the else branch. The sorted top-20 snapshot of
        // CatalogCache.products is computed once and kept while the branch stays in composition.
        // Turning personalization on drops it, and turning it off again recomputes it.
        remember {
            CatalogCache.products.sortedWith(SortComparator(2))
                .take(20)
        }
    }
    
    val cartItems by CartApi.cartItemsFlow.collectAsState()
    // The badge counts units, not lines: two cart lines with quantities 2 and 3 give 5.
    val cartBadgeCount = cartItems.sumOf { it.quantity }

    // 秒杀商品中最早结束的剩余秒数
    val minFlashSeconds = remember(flashSales) {
        // An empty flash-sale list yields 0 instead of throwing. With items at 300, 120 and 900
        // seconds left, the value is 120.
        flashSales.minOfOrNull { it.flashLeftSeconds } ?: 0L
    }
    // CountdownCoroutine writes this state, and it is passed down as a State object so that only
    // readers of its value recompose on each tick.
    val flashSaleRemainSeconds = remember { mutableStateOf(0L) }
    
    // The effect is keyed on the earliest deadline. A new flash-sale list with a different minimum
    // cancels the running countdown and starts a new one, while an equal minimum keeps the current
    // one.
    LaunchedEffect(minFlashSeconds) {
        CountdownCoroutine(minFlashSeconds, flashSaleRemainSeconds, vm)
    }
    
    val refreshScope = rememberCoroutineScope()
    val isRefreshing = remember { mutableStateOf(false) }
    
    // The retry page is shown only when the first load failed and there are no products to
    // display. If products are already present, the failure flag is ignored and the normal content
    // renders. The early return skips the refresh box entirely.
    if (firstLoadFailed && products.isEmpty()) {
        FirstLoadFailed(onRetry = vm::retry)
        return
    }

    // The runner is passed directly as onRefresh, so it is invoked as a function. It is remembered
    // on the scope and view model so pull-to-refresh keeps one instance across recompositions. It
    // receives isRefreshing, which drives the indicator below.
    val actionRunner = remember(refreshScope, vm) { ActionRunner(refreshScope, isRefreshing, vm, 6) }

    PullToRefreshBox(
        isRefreshing = isRefreshing.value,
        onRefresh = actionRunner,
        modifier = Modifier.fillMaxSize()
    ) {
        HomePullRefreshContent(
            cartBadgeCount = cartBadgeCount,
            minFlashSeconds = minFlashSeconds,
            onCartClick = onCartClick,
            onSearchClick = onSearchClick,
            onBannerClick = onBannerClick,
            onCategoryClick = onCategoryClick,
            onProductClick = onProductClick,
            flashSaleRemainSecondsState = flashSaleRemainSeconds,
            banners = banners,
            products = products,
            flashSales = flashSales,
            personalizedEnabled = personalizedEnabled,
            displayRecommends = displayRecommends
        )
    }
}

@Composable
fun FlashSaleCard(
    product: Product,
    flashRemainSeconds: Long,
    onClick: () -> Unit
) {
    // The fixed 140dp width keeps every card the same size regardless of product content.
    Surface(
        onClick = onClick,
        shape = RoundedCornerShape(Dimens.radiusLarge),
        modifier = Modifier.width(140.dp),
        color = MaterialTheme.colorScheme.surface,
        shadowElevation = AppColors2.cardElevation
    ) {
        FlashSaleCardContent(product, flashRemainSeconds)
    }
}

@Composable
fun CategoryItem(
    category: Category,
    modifier: Modifier,
    onClick: () -> Unit
) {
    // The same accent colour tints the icon at full strength and fills the tile behind it at 12%
    // alpha.
    val accentColor = Color(category.accent)
    Column(
        modifier = modifier.clickable(onClick = onClick),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        Box(
            modifier = Modifier
                .size(52.dp)
                .background(accentColor.copy(alpha = 0.12f), RoundedCornerShape(18.dp)),
            contentAlignment = Alignment.Center
        ) {
            // The icon's content description always uses category.name, even when the visible
            // label below shows homeName.
            Icon(category.icon, contentDescription = category.name, tint = accentColor, modifier = Modifier.size(26.dp))
        }
        Spacer(Modifier.height(Dimens.spacingXs))
        // A blank homeName, including one that is only whitespace, falls back to category.name.
        Text(
            text = category.homeName.ifBlank { category.name },
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurface,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}

/**
 * 分类列表，每行展示四个，不足四个的用空白占位
 */
@Composable
fun CategoryKingKong(
    categories: List<Category>,
    onCategoryClick: (Category) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(Dimens.spacingLg),
        horizontalAlignment = Alignment.Start
    ) {
        // chunked(4) splits the list into rows of at most four. For example, 6 categories give one
        // row of 4 and one row of 2, and an empty list renders no rows.
        categories.chunked(4).forEach { rowCategories ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(Dimens.spacingSm),
                verticalAlignment = Alignment.Top
            ) {
                rowCategories.forEach { category ->
                    val onClick = remember(onCategoryClick, category) { { onCategoryClick(category) } }
                    CategoryItem(
                        category = category,
                        onClick = onClick,
                        modifier = Modifier.weight(1f)
                    )
                }
                // Every cell has weight 1, so padding a short row with spacers keeps each item the
                // same width as in a full row. A row of 2 gets 2 spacers and its items stay a
                // quarter of the row wide rather than a half.
                repeat(4 - rowCategories.size) {
                    Spacer(Modifier.weight(1f))
                }
            }
        }
    }
}

/**
 * 卡片上的倒计时小标签，按 时:分:秒 显示剩余时间，负数按 0 处理
 */
@Composable
fun CountdownPill(secondsLeft: Long) {
    val remain = secondsLeft.coerceAtLeast(0L)
    // Hours are not wrapped at 24. For example, 3725 seconds gives 01:02:05, and 90000 gives
    // 25:00:00.
    val text = String.format("%02d:%02d:%02d", remain / 3600, (remain % 3600) / 60, remain % 60)
    Row(
        modifier = Modifier
            .background(AppTheme.extendedColors.countdownBackground, RoundedCornerShape(Dimens.radiusFull))
            .padding(horizontal = Dimens.spacingSm, vertical = Dimens.spacingXxs),
        horizontalArrangement = Arrangement.spacedBy(Dimens.spacingXxs),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The timer icon has a null content description because it is decorative, and the text
        // next to it carries the value.
        Icon(imageVector = Icons.Rounded.Timer, contentDescription = null, tint = AppTheme.extendedColors.countdownContent, modifier = Modifier.size(12.dp))
        Text(text = text, style = AppTextStyles.countdown, color = AppTheme.extendedColors.countdownContent)
    }
}

@Composable
fun FirstLoadFailed(onRetry: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Text(text = "网络异常，商品加载失败", style = MaterialTheme.typography.titleMedium, color = MaterialTheme.colorScheme.onSurface)
        Spacer(Modifier.height(Dimens.spacingXs))
        Text(text = "请检查网络连接后重试", style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
        Spacer(Modifier.height(Dimens.spacingXl))
        // The button only calls onRetry. HomeScreen passes vm::retry, and the screen leaves this
        // page once products arrive or the failure flag clears.
        Button(onClick = onRetry) { Text("重试") }
    }
}
