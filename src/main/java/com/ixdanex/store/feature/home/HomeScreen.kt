/*
 * Builds the store home page as one two-column lazy grid inside pull-to-refresh. Full-width rows
 * come first: brand bar with cart badge, search pill, banner pager, category grid, lottery card,
 * flash-sale header with a horizontal card row, and the recommend header. Product cards follow,
 * one per cell. Data comes from HomeViewModel flows and the shared cart and settings repositories,
 * all collected with lifecycle awareness. HomeScreen owns a single elapsed-seconds counter and
 * passes each child an already-computed remaining time, so no child keeps timer state. Every click
 * is forwarded as an id, or as a nullable category id for banners, through caller-supplied
 * callbacks.
 */
package com.ixdanex.store.feature.home

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.KeyboardArrowRight
import androidx.compose.material.icons.rounded.Redeem
import androidx.compose.material.icons.rounded.Search
import androidx.compose.material.icons.rounded.ShoppingCart
import androidx.compose.material.icons.rounded.Timer
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.ixdanex.store.data.repository.CartRepository
import com.ixdanex.store.data.repository.ProductRepository
import com.ixdanex.store.data.repository.SettingsRepository
import com.ixdanex.store.data.repository.SortOption
import com.ixdanex.store.data.model.Category
import com.ixdanex.store.data.model.Product
import com.ixdanex.store.data.model.PromoBanner
import com.ixdanex.store.ui.components.BannerPager
import com.ixdanex.store.ui.components.PriceText
import com.ixdanex.store.ui.components.ProductCard
import com.ixdanex.store.ui.components.SectionHeader
import com.ixdanex.store.ui.components.XiaoluImage
import com.ixdanex.store.ui.theme.Dimens
import com.ixdanex.store.ui.theme.Elevation
import com.ixdanex.store.ui.theme.XiaoluTextStyles
import com.ixdanex.store.ui.theme.XiaoluTheme
import com.ixdanex.store.ui.util.countdownText
import com.ixdanex.store.ui.util.ImageUrl
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Entry composable for the home page. It collects all state, runs the flash-sale tick and refresh
 * coroutines, and lays out the grid in a fixed top-to-bottom order.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HomeScreen(
    onSearchClick: () -> Unit,
    onProductClick: (String) -> Unit,
    onCategoryClick: (String) -> Unit,
    onBannerClick: (String?) -> Unit,
    onCartClick: () -> Unit,
    onLotteryClick: () -> Unit,
) {
    // viewModel() ties HomeViewModel to the nearest ViewModelStoreOwner, so recompositions reuse
    // the same instance and its flows; refresh() below is called on this same object.
    val viewModel: HomeViewModel = viewModel()
    val categories by viewModel.categories.collectAsStateWithLifecycle()
    val banners by viewModel.banners.collectAsStateWithLifecycle()
    val flashSaleProducts by viewModel.flashSale.collectAsStateWithLifecycle()
    val recommendedProducts by viewModel.recommended.collectAsStateWithLifecycle()
    // Read from SettingsRepository directly, not through the view model. Flipping it switches the
    // grid between the view model's recommended list and a local sales ranking.
    val personalizedRecommend by SettingsRepository.personalizedRecommend.collectAsStateWithLifecycle()
    val displayProducts = if (personalizedRecommend) {
        recommendedProducts
    } else {
        // This remember has no keys and sits inside the else-branch. The sales top-20 is computed
        // once while the setting stays off, and recomputed each time the setting turns off again.
        // take(20) yields fewer items when the catalog is smaller.
        remember {
            ProductRepository.sort(ProductRepository.getAll(), SortOption.SALES).take(20)
        }
    }

    val cartItems by CartRepository.items.collectAsStateWithLifecycle()
    // The badge counts units, not cart lines: two lines with quantities 2 and 3 give 5.
    val cartCount = cartItems.sumOf { it.quantity }

    // Soonest-ending flash item, recomputed only when a new list arrives. For items at 3600 and
    // 900 seconds this is 900; for an empty list the elvis gives 0, which also keeps the tick loop
    // below from starting.
    val minLeft = remember(flashSaleProducts) {
        flashSaleProducts.minOfOrNull { it.flashLeftSeconds } ?: 0L
    }
    // Seconds ticked since the current flash-sale list arrived. The header pill and every card
    // subtract the same value, so all countdowns step together from one timer.
    var elapsed by remember(flashSaleProducts) { mutableStateOf(0L) }
    // 每秒递增已流逝秒数，驱动秒杀倒计时刷新
    LaunchedEffect(flashSaleProducts) {
        // minLeft is fixed for each run of this effect, so the loop only ends when the effect is
        // cancelled, either because a new list arrives or the screen leaves composition. With no
        // flash-sale items minLeft is 0 and nothing ticks.
        while (minLeft > 0) {
            // Each pass adds one after a delay of at least a second, so elapsed counts completed
            // ticks rather than measured wall time.
            delay(1000)
            // The loop checks only minLeft, so elapsed keeps growing after the soonest item
            // reaches zero. The coerceAtLeast(0L) calls where it is subtracted keep the shown
            // values from going negative.
            elapsed += 1
        }
    }

    // Held locally, not in the view model. It is true only while the refresh coroutine below runs,
    // and it drives the PullToRefreshBox spinner.
    var refreshing by remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()

    PullToRefreshBox(
        isRefreshing = refreshing,
        onRefresh = {
            scope.launch {
                // Set inside the coroutine so the spinner appears once refresh work has started.
                // The launch uses the composition scope, so the work is tied to this screen's
                // lifetime.
                refreshing = true
                runCatching { viewModel.refresh() }
                refreshing = false
            }
        },
        modifier = Modifier.fillMaxSize(),
    ) {
        // With two fixed columns, each product takes one cell. Every section item asks for
        // maxLineSpan (the full two columns) so it fills a whole row.
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(
                start = Dimens.screenPadding,
                end = Dimens.screenPadding,
                top = Dimens.gap8,
                bottom = Dimens.gap16,
            ),
            verticalArrangement = Arrangement.spacedBy(Dimens.gap12),
            horizontalArrangement = Arrangement.spacedBy(Dimens.gap12),
        ) {
            // Item order here is the on-screen order; the header rows must stay ahead of
            // items(displayProducts) to sit above the product cards.
            item(span = { GridItemSpan(maxLineSpan) }) {
                HomeTopBar(cartCount = cartCount, onCartClick = onCartClick)
            }
            item(span = { GridItemSpan(maxLineSpan) }) {
                SearchEntry(onClick = onSearchClick)
            }
            item(span = { GridItemSpan(maxLineSpan) }) {
                BannerSection(banners = banners, onBannerClick = onBannerClick)
            }
            item(span = { GridItemSpan(maxLineSpan) }) {
                CategoryKingKong(categories = categories, onClick = onCategoryClick)
            }
            item(span = { GridItemSpan(maxLineSpan) }) {
                LotteryEntry(onClick = onLotteryClick)
            }
            item(span = { GridItemSpan(maxLineSpan) }) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(Dimens.gap8),
                ) {
                    Text(
                        text = "限时秒杀",
                        style = MaterialTheme.typography.titleMedium,
                        fontWeight = FontWeight.Bold,
                    )
                    // The header shows the soonest deadline minus the shared tick count. With
                    // minLeft 900 and elapsed 30 this is 870, and it stays clamped at 0 once
                    // elapsed passes minLeft.
                    CountdownPill(remainingSeconds = (minLeft - elapsed).coerceAtLeast(0L))
                }
            }
            item(span = { GridItemSpan(maxLineSpan) }) {
                // The horizontal LazyRow sits inside one full-span grid item, so it scrolls
                // sideways on its own while the grid scrolls vertically.
                LazyRow(horizontalArrangement = Arrangement.spacedBy(Dimens.gap12)) {
                    items(flashSaleProducts) { product ->
                        FlashSaleCard(
                            product = product,
                            remainingSeconds = (product.flashLeftSeconds - elapsed).coerceAtLeast(0L),
                            onClick = { onProductClick(product.id) },
                        )
                    }
                }
            }
            item(span = { GridItemSpan(maxLineSpan) }) {
                RecommendHeader()
            }
            // The hint row is added only when the sales list stands in for personalized results.
            if (!personalizedRecommend) {
                item(span = { GridItemSpan(maxLineSpan) }) {
                    PersonalizedOffHint()
                }
            }
            // With an odd number of products, the last grid row holds a single card in the left
            // column.
            items(displayProducts) { product ->
                ProductItem(product = product, onClick = onProductClick)
            }
        }
    }
}

/**
 * 顶部品牌条：左侧品牌名 + 品牌副标题，右侧购物车入口。
 *
 * @param cartCount 购物车角标数量。
 * @param onCartClick 购物车入口点击回调。
 */
@Composable
internal fun HomeTopBar(cartCount: Int, onCartClick: () -> Unit) {
    // The weighted text column takes all spare width, which pushes the cart button to the end of
    // the row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = Dimens.gap8),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = "示例商城",
                style = MaterialTheme.typography.headlineSmall,
                fontWeight = FontWeight.Black,
                color = MaterialTheme.colorScheme.primary,
            )
            Text(
                text = "发现今日好物",
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }

        BadgedBox(
            badge = {
                if (cartCount > 0) {
                    Badge(
                        containerColor = MaterialTheme.colorScheme.primary,
                        contentColor = MaterialTheme.colorScheme.onPrimary,
                    ) {
                        CartBadgeText(count = cartCount)
                    }
                }
            },
        ) {
            IconButton(onClick = onCartClick) {
                CartIcon()
            }
        }
    }
}

/** 首页搜索入口胶囊。 */
@Composable
internal fun SearchEntry(onClick: () -> Unit) {
    // Surface's own onClick makes the whole pill one clickable target, with its ripple following
    // the pill shape.
    Surface(
        onClick = onClick,
        shape = RoundedCornerShape(Dimens.pillRadius),
        color = MaterialTheme.colorScheme.surfaceVariant,
        modifier = Modifier.fillMaxWidth(),
    ) {
        SearchEntryContent()
    }
}

/**
 * Lays categories out in rows of four equal-weight cells. Ten categories chunk into rows of 4, 4
 * and 2. The last row gets two weighted Spacers, so its items keep the same width as the rows
 * above. An empty list produces an empty Column.
 */
@Composable
internal fun CategoryKingKong(
    categories: List<Category>,
    onClick: (String) -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(Dimens.gap16),
    ) {
        // 4 列网格，行式布局
        categories.chunked(4).forEach { rowItems ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(Dimens.gap8),
                verticalAlignment = Alignment.Top,
            ) {
                rowItems.forEach { category ->
                    CategoryItem(
                        category = category,
                        onClick = { onClick(category.id) },
                        modifier = Modifier.weight(1f),
                    )
                }
                // 行尾不足 4 列时用占位撑齐
                repeat(4 - rowItems.size) {
                    Spacer(modifier = Modifier.weight(1f))
                }
            }
        }
    }
}

/**
 * One tappable category cell: a tinted icon tile over a one-line label. The caller's modifier
 * carries the row weight, and the click is attached on top of that modifier.
 */
@Composable
private fun CategoryItem(
    category: Category,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // The category's own accent drives both the icon tint and, at 12% alpha, the tile background,
    // so each category keeps a consistent color.
    val accent = Color(category.accent)
    Column(
        modifier = modifier.clickable(onClick = onClick),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        Box(
            modifier = Modifier
                .size(52.dp)
                .background(accent.copy(alpha = 0.12f), RoundedCornerShape(18.dp)),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                imageVector = category.icon,
                contentDescription = category.name,
                tint = accent,
                modifier = Modifier.size(26.dp),
            )
        }
        Spacer(modifier = Modifier.height(Dimens.gap6))
        // A blank homeName (empty or only whitespace) falls back to name. The icon's
        // contentDescription always uses name, whichever label is shown.
        val shown = if (category.homeName.isBlank()) category.name else category.homeName
        Text(
            text = shown,
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurface,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

/** 抽奖入口卡片：直达抽奖页。 */
@Composable
internal fun LotteryEntry(onClick: () -> Unit) {
    // The Surface is transparent so the gradient drawn by LotteryEntryContent is what shows. The
    // click is attached through the modifier rather than Surface's onClick parameter.
    Surface(
        shape = RoundedCornerShape(Dimens.cardRadius),
        color = Color.Transparent,
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
    ) {
        LotteryEntryContent()
    }
}

/** 限时秒杀图文卡：图片 + 商品 + 价格 + 倒计时。 */
@Composable
internal fun FlashSaleCard(
    product: Product,
    remainingSeconds: Long,
    onClick: () -> Unit,
) {
    // A fixed 140dp width keeps every card in the horizontal row the same size. The card only
    // displays the remainingSeconds its caller computed and holds no timer of its own.
    Surface(
        onClick = onClick,
        shape = RoundedCornerShape(Dimens.cardRadius),
        color = MaterialTheme.colorScheme.surface,
        shadowElevation = Elevation.raised,
        modifier = Modifier.width(140.dp),
    ) {
        Column {
            // The image URL is built from the product id. Only the top corners are rounded so the
            // image matches the card's top edge, and aspectRatio(1f) makes the image square at the
            // card width.
            XiaoluImage(
                url = ImageUrl.product(product.id),
                contentDescription = product.name,
                shape = RoundedCornerShape(
                    topStart = Dimens.cardRadius,
                    topEnd = Dimens.cardRadius,
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1f),
            )
            Column(modifier = Modifier.padding(Dimens.gap10)) {
                Text(
                    text = product.name,
                    style = MaterialTheme.typography.titleSmall,
                    color = MaterialTheme.colorScheme.onSurface,
                    fontWeight = FontWeight.SemiBold,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                Spacer(modifier = Modifier.height(Dimens.gap6))
                PriceText(
                    price = product.price,
                    originalPrice = product.originalPrice,
                )
                Spacer(modifier = Modifier.height(Dimens.gap6))
                CountdownPill(remainingSeconds = remainingSeconds)
            }
        }
    }
}

/** 倒计时小药丸：图标 + 倒计时文本。 */
@Composable
internal fun CountdownPill(remainingSeconds: Long) {
    // Shared by the section header and each flash card, so both show the same pill style. Text
    // formatting is delegated to the countdownText extension on Long.
    Row(
        modifier = Modifier
            .background(
                color = XiaoluTheme.extra.discountContainer,
                shape = RoundedCornerShape(Dimens.pillRadius),
            )
            .padding(horizontal = Dimens.gap8, vertical = Dimens.gap4),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(Dimens.gap4),
    ) {
        // The timer icon is decorative (contentDescription is null); the text beside it carries
        // the meaning.
        Icon(
            imageVector = Icons.Rounded.Timer,
            contentDescription = null,
            tint = XiaoluTheme.extra.discount,
            modifier = Modifier.size(12.dp),
        )
        Text(
            text = remainingSeconds.countdownText(),
            style = XiaoluTextStyles.badge,
            color = XiaoluTheme.extra.discount,
        )
    }
}

/** 轮播横幅：点击带出横幅指向的品类 id（可能为空）。 */
@Composable
private fun BannerSection(banners: List<PromoBanner>, onBannerClick: (String?) -> Unit) {
    // BannerPager passes back the tapped banner, and only its targetCategoryId is forwarded. When
    // that id is null, the caller decides what happens.
    BannerPager(banners = banners, onClick = { onBannerClick(it.targetCategoryId) })
}

/** 「为你推荐」区块标题。 */
@Composable
private fun RecommendHeader() {
    SectionHeader(title = "为你推荐")
}

/** 关闭个性化推荐时的提示：下方列表为热销商品。 */
@Composable
private fun PersonalizedOffHint() {
    Text(
        text = "已关闭个性化推荐，为你展示热销商品",
        style = MaterialTheme.typography.bodySmall,
        color = MaterialTheme.colorScheme.onSurfaceVariant,
    )
}

/** 推荐商品卡片：点击进详情，加购按钮按各规格首选项加入购物车。 */
@Composable
private fun ProductItem(product: Product, onClick: (String) -> Unit) {
    // Both the card click and the order button are built from the same product. ProductClickAction
    // also receives the caller's id callback.
    ProductCard(
        product = product,
        onClick = ProductClickAction(product, onClick),
        onOrder = AddToCartAction(product),
    )
}

@Composable
private fun CartIcon() {
    // This is the only labeled element of the cart button, so its description names the button for
    // accessibility.
    Icon(imageVector = Icons.Rounded.ShoppingCart, contentDescription = "购物车")
}

/** 角标数字：由 [CartCountText] 显示，超过 99 显示 99+。 */
@Composable
private fun RowScope.CartBadgeText(count: Int) {
    // with makes the CartCountText value the receiver for invoke(), while the enclosing RowScope
    // from Badge stays available as the outer receiver.
    with(CartCountText(count)) { invoke() }
}

@Composable
private fun SearchEntryContent() {
    // Display-only content with no click of its own; taps are handled by the enclosing Surface in
    // SearchEntry.
    Row(
        modifier = Modifier.padding(horizontal = Dimens.gap16, vertical = Dimens.gap12),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(Dimens.gap8),
    ) {
        Icon(
            imageVector = Icons.Rounded.Search,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.onSurfaceVariant,
        )
        Text(
            text = "搜索商品",
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            maxLines = 1,
        )
    }
}

@Composable
private fun LotteryEntryContent() {
    // The gradient is drawn before the padding, so it covers the padded area. It uses the same
    // cardRadius shape as the surrounding Surface, so the corners line up.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Brush.horizontalGradient(XiaoluTheme.extra.heroGradient), RoundedCornerShape(Dimens.cardRadius))
            .padding(horizontal = Dimens.gap16, vertical = Dimens.gap14),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(Dimens.gap12),
    ) {
        Icon(
            imageVector = Icons.Rounded.Redeem,
            contentDescription = null,
            tint = Color.White,
            modifier = Modifier.size(28.dp),
        )
        // The weighted text column pushes the trailing arrow to the far end of the card.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = "积分抽奖",
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.Bold,
                color = Color.White,
            )
            Text(
                text = "用积分赢好礼",
                style = MaterialTheme.typography.bodySmall,
                color = Color.White.copy(alpha = 0.9f),
            )
        }
        Icon(
            imageVector = Icons.AutoMirrored.Rounded.KeyboardArrowRight,
            contentDescription = null,
            tint = Color.White,
        )
    }
}
