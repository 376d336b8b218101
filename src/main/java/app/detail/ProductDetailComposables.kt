/*
 * Renders the product detail screen. It resolves a product from CatalogCache, shows the cached
 * copy at once, and swaps in the result of fetchDetail when that arrives. The screen stacks
 * gallery, price, title, stock, coupon, delivery, spec, parameter, detail image and related
 * sections in one LazyColumn, with a buy bar and snackbar host laid over it. Spec choice and
 * quantity live in ProductDetailViewModel and flow down to PriceCard, SpecSection and the buy
 * actions; chip and stepper callbacks write back to the view model. Favourite, share, coupon
 * claim, add-to-cart and buy-now each check AccountManager.isLoggedIn() first and call onLogin
 * instead when signed out. The file-level opt-in covers the FlowRow used for tags and spec
 * options.
 */
@file:OptIn(ExperimentalLayoutApi::class)

package app.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowBack
import androidx.compose.material.icons.rounded.Favorite
import androidx.compose.material.icons.rounded.FavoriteBorder
import androidx.compose.material.icons.rounded.Share
import androidx.compose.material.icons.rounded.Storefront
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.api.CatalogCache
import app.model.Coupon
import app.model.Product
import app.model.galleryImagesOf
import app.model.selectedPrice
import app.model.totalPrice
import app.shop.AccountManager
import app.shop.CartRepository
import app.shop.CouponRepository
import app.shop.WishlistRepository
import app.ui.components.CouponChip
import app.ui.components.ImageComponents
import app.ui.components.PriceText
import app.ui.components.ProductCard
import app.ui.components.QuantityStepper
import app.ui.components.SectionHeader
import app.ui.components.StateViews
import ui.theme.AppColors
import ui.theme.AppTextStyles
import app.ui.theme.AppTheme
import ui.theme.Dimens
import app.util.categoryScope
import app.util.formatDecimal
import app.util.loadIdList
import app.util.rememberThrottled
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

@Composable
fun ProductDetailScreen(
    productId: String,
    onBack: () -> Unit,
    onCartClick: () -> Unit,
    onBuyNow: () -> Unit,
    onLogin: () -> Unit,
    onProductClick: (String) -> Unit,
) {
    // Collecting the version recomposes the screen whenever the cache publishes a new one. Because
    // the version is also a key of the lookup below, a product missing on first composition is
    // looked up again after the catalog changes.
    val catalogVersion by CatalogCache.version.collectAsState()
    val cached = remember(productId, catalogVersion) { CatalogCache.find(productId) }
    // With no cached product, the loaded flag picks between the not-found page and a spinner.
    // Returning here means none of the state, effects or view model below is set up until a cached
    // product exists.
    if (cached == null) {
        if (CatalogCache.loaded) {
            NotFoundState(onBack)
        } else {
            StateViews.LoadingState(Modifier.fillMaxSize())
        }
        return
    }

    // 先用缓存展示，拿到最新详情后替换
    val refreshed = remember(productId) { mutableStateOf<Product?>(null) }
    LaunchedEffect(productId) { refreshed.value = CatalogCache.fetchDetail(productId) }
    val product = refreshed.value ?: cached

    val viewModel: ProductDetailViewModel = viewModel()
    val selectedSpecs by viewModel.selectedSpecs.collectAsState()
    val quantity by viewModel.quantity.collectAsState()
    // The effect restarts only when the id changes, so load runs once with whichever copy is
    // current at that moment. A fetched copy that arrives later with the same id does not run it
    // again.
    LaunchedEffect(product.id) { viewModel.load(product) }

    // Membership is re-checked on every recomposition, so the heart icon follows any change to the
    // shared favourite id set, including toggles made on other screens.
    val isFavorite = WishlistRepository.favoriteIds.collectAsState().value.contains(product.id)

    // 适用于本商品类目、未领取且未失效的券，最多 3 张
    val allCoupons by CouponRepository.coupons.collectAsState()
    // Recomputed only when the coupon list or category changes. A coupon that comes back from the
    // repository with claimed set drops out, and the whole strip disappears when nothing passes
    // the filter.
    val coupons = remember(allCoupons, product.category) {
        allCoupons
            .filter { !it.claimed && !it.expired && it.appliesTo(categoryScope(product.category)) }
            .take(3)
    }
    // isLoggedIn is read during composition, so the refresh re-runs when a recomposition sees the
    // login state flip or the product change, not at the exact moment of login.
    LaunchedEffect(AccountManager.isLoggedIn(), product.id) { CouponRepository.refresh() }

    // 推荐：先同类目，再补其它商品；排除自身与浏览足迹，按 id 去重后取 6 个
    val related = remember(product.id, catalogVersion) {
        // The footprint is read only when this block recomputes, that is for a new product or
        // catalog version. Ids viewed in the meantime do not change the list until then.
        val footprint = loadIdList("footprint").filter { it != product.id }.toSet()
        val category = product.category
        // The category "all" uses the whole catalog as the pool, so every candidate lands in
        // sameCategory and others comes out empty.
        val pool = if (category == "all") {
            CatalogCache.products
        } else {
            CatalogCache.products.filter { it.category == category }
        }
        val sameCategory = pool
            .filter { it.id != product.id && !footprint.contains(it.id) }
            .sortedByDescending { it.sales }
        val sameCategoryIds = sameCategory.map { it.id }.toHashSet()
        // Others fill the remaining slots in sales order. Example: if three same-category products
        // with sales 90, 40 and 10 remain, the result is those three followed by the three best
        // sellers from other categories.
        val others = CatalogCache.products.asSequence()
            .filter { it.id != product.id && !footprint.contains(it.id) && !sameCategoryIds.contains(it.id) }
            .sortedByDescending { it.sales }
            .toList()
        (sameCategory + others).distinctBy { it.id }.take(6)
    }

    val snackbarHostState = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()

    // Reset to empty for each product so an old hint is not shown while deliveryHintFor runs; the
    // hint row is added only once the text is non-empty.
    var deliveryHint by remember(product.id) { mutableStateOf("") }
    LaunchedEffect(product.id, AccountManager.isLoggedIn()) {
        deliveryHint = AccountManager.deliveryHintFor(product)
    }

    // Signed-out users are sent to login, otherwise a snackbar is shown. The gallery's share
    // button receives the rememberThrottled wrapper rather than this lambda.
    val shareAction = {
        if (!AccountManager.isLoggedIn()) {
            onLogin()
        } else {
            scope.launch { snackbarHostState.showSnackbar("链接已复制") }
        }
    }
    val onShare = rememberThrottled(shareAction)

    Box(Modifier.fillMaxSize()) {
        // Bottom padding equals bar height plus inset so the last section can scroll clear of the
        // BuyBar, which is drawn over the list inside the same Box.
        LazyColumn(
            Modifier.fillMaxSize(),
            contentPadding = PaddingValues(bottom = Dimens.bottomBarHeight + Dimens.bottomBarInset),
        ) {
            item { ProductGallery(product, onBack, onShare) }
            item { PriceCard(product, selectedSpecs) }
            item { TitleSection(product) }
            // A null stock adds no stock item at all; StockHint itself renders nothing above 10.
            product.stock?.let { stock -> item { StockHint(stock) } }
            if (coupons.isNotEmpty()) {
                item {
                    CouponStrip(coupons) { coupon ->
                        if (!AccountManager.isLoggedIn()) {
                            onLogin()
                        } else {
                            // The success snackbar is shown only after claim returns inside the
                            // same coroutine.
                            scope.launch {
                                CouponRepository.claim(coupon)
                                snackbarHostState.showSnackbar("领取成功")
                            }
                        }
                    }
                }
            }
            if (deliveryHint.isNotEmpty()) {
                item {
                    Text(
                        deliveryHint,
                        modifier = Modifier.padding(horizontal = Dimens.screenPadding, vertical = Dimens.spaceSm),
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                }
            }
            item {
                // Chip and stepper changes go to the view model, whose flows feed selectedSpecs
                // and quantity back into this screen, PriceCard and the buy bar actions.
                SpecSection(product, selectedSpecs, quantity, viewModel::selectSpec, viewModel::setQuantity)
            }
            item { ParamsSection(product) }
            // Uses the same galleryImagesOf list as the pager at the top.
            item { DetailImagesSection(galleryImagesOf(product.id)) }
            if (related.isNotEmpty()) {
                item { RelatedSection(related, onProductClick) }
            }
        }

        val stock = product.stock
        // A null stock never counts as sold out; zero or negative stock does.
        val soldOut = stock != null && stock <= 0
        val onFavoriteClick = {
            if (AccountManager.isLoggedIn()) WishlistRepository.toggle(product.id) else onLogin()
        }
        val onAddToCart = {
            if (!AccountManager.isLoggedIn()) {
                onLogin()
            } else {
                // The spec map and quantity used here are the values from the latest
                // recomposition, which are the ones SpecSection currently shows.
                CartRepository.add(product, selectedSpecs, quantity)
                scope.launch { snackbarHostState.showSnackbar("已加入购物车") }
            }
        }
        val onBuyNowClick = {
            if (!AccountManager.isLoggedIn()) {
                onLogin()
            } else {
                // buyNow is called before onBuyNow, so the cart call has run by the time
                // navigation starts.
                CartRepository.buyNow(product, selectedSpecs, quantity)
                onBuyNow()
            }
        }
        // Arguments are positional. isFavorite picks the filled heart, and soldOut goes into the
        // parameter named enabled, which BuyBar negates to disable both purchase buttons while the
        // favourite button stays active.
        BuyBar(
            isFavorite,
            soldOut,
            onFavoriteClick,
            onAddToCart,
            onBuyNowClick,
            Modifier.align(Alignment.BottomCenter),
        )
        // Lifted by bar height plus spaceLg so snackbars appear above the BuyBar instead of under
        // it.
        SnackbarHost(
            snackbarHostState,
            Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = Dimens.bottomBarHeight + Dimens.spaceLg),
        )
    }
}

@Composable
private fun ProductGallery(product: Product, onBack: () -> Unit, onShare: () -> Unit) {
    // The list is fetched again on every recomposition. The pager reads its size through the
    // lambda, so an empty list gives a pager with no pages.
    val images = galleryImagesOf(product.id)
    val pagerState = rememberPagerState(pageCount = { images.size })
    // A fixed 1:1 box. Pages crop their image to fill it, and the round back and share buttons and
    // the page indicator are layered on top in the order drawn.
    Box(
        Modifier
            .fillMaxWidth()
            .aspectRatio(1f),
    ) {
        HorizontalPager(pagerState, Modifier.fillMaxSize()) { page ->
            ImageComponents.UrlImage(
                url = images[page],
                description = product.name,
                modifier = Modifier.fillMaxSize(),
                shape = RoundedCornerShape(0.dp),
                contentScale = ContentScale.Crop,
            )
        }
        Box(
            Modifier
                .align(Alignment.TopStart)
                .padding(Dimens.screenPadding)
                .size(40.dp)
                .clip(CircleShape)
                .background(AppTheme.extraColors.overlay)
                .border(1.dp, AppTheme.extraColors.overlayBorder, CircleShape)
                .clickable(onClick = onBack),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                Icons.Rounded.ArrowBack,
                "返回",
                Modifier.size(20.dp),
                tint = MaterialTheme.colorScheme.onSurface,
            )
        }
        Box(
            Modifier
                .align(Alignment.TopEnd)
                .padding(Dimens.screenPadding)
                .size(40.dp)
                .clip(CircleShape)
                .background(AppTheme.extraColors.overlay)
                .border(1.dp, AppTheme.extraColors.overlayBorder, CircleShape)
                .clickable(onClick = onShare),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                Icons.Rounded.Share,
                "分享",
                Modifier.size(19.dp),
                tint = MaterialTheme.colorScheme.onSurface,
            )
        }
        // 多图时右下角显示页码指示条，当前页加宽
        if (images.size > 1) {
            Row(
                Modifier
                    .align(Alignment.BottomEnd)
                    .padding(end = Dimens.spaceXxl, bottom = Dimens.spaceXl),
                horizontalArrangement = Arrangement.spacedBy(Dimens.spaceXs),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                images.indices.forEach { index ->
                    val selected = index == pagerState.currentPage
                    Box(
                        Modifier
                            .height(6.dp)
                            .width(if (selected) 18.dp else 6.dp)
                            .background(
                                if (selected) {
                                    MaterialTheme.colorScheme.primary
                                } else {
                                    MaterialTheme.colorScheme.surface.copy(alpha = 0.7f)
                                },
                                RoundedCornerShape(Dimens.chipCorner),
                            ),
                    )
                }
            }
        }
    }
}

@Composable
private fun TitleSection(product: Product) {
    Column(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.screenPadding)
            .padding(top = Dimens.spaceXl),
    ) {
        Text(
            product.name,
            style = MaterialTheme.typography.titleLarge,
            color = MaterialTheme.colorScheme.onBackground,
            fontWeight = FontWeight.Bold,
        )
        Spacer(Modifier.height(Dimens.spaceXs))
        Text(
            product.subtitle,
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
        // The tag row and its top spacing are added only when there are tags, so a product without
        // tags ends right after the subtitle.
        if (product.tags.isNotEmpty()) {
            Spacer(Modifier.height(Dimens.spaceLg))
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(Dimens.spaceSm),
                verticalArrangement = Arrangement.spacedBy(Dimens.spaceSm),
            ) {
                product.tags.forEach { ReadOnlyTag(it) }
            }
        }
    }
}

/**
 * A plain pill with no click handling, used for product tags.
 */
@Composable
private fun ReadOnlyTag(text: String) {
    Box(
        Modifier
            .background(MaterialTheme.colorScheme.secondaryContainer, RoundedCornerShape(Dimens.chipCorner))
            .padding(horizontal = Dimens.spaceMd, vertical = Dimens.spaceXxs),
    ) {
        Text(
            text,
            style = MaterialTheme.typography.labelMedium,
            color = MaterialTheme.colorScheme.onSecondaryContainer,
        )
    }
}

/**
 * Shown when the catalog has loaded but holds no product with the id; only the back button
 * responds to input.
 */
@Composable
private fun NotFoundState(onBack: () -> Unit) {
    Column(Modifier.fillMaxSize()) {
        Row(
            Modifier.fillMaxWidth().padding(horizontal = Dimens.screenPadding, vertical = Dimens.spaceMd),
            verticalAlignment = Alignment.CenterVertically,
        ) { IconButton(onClick = onBack) { Icon(Icons.Rounded.ArrowBack, null) } }
        Column(
            Modifier.fillMaxSize().padding(horizontal = Dimens.screenPadding),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Icon(
                Icons.Rounded.Storefront,
                null,
                Modifier.size(64.dp),
                tint = MaterialTheme.colorScheme.onSurfaceVariant,
            )
            Spacer(Modifier.height(Dimens.spaceXl))
            Text("商品不存在", style = MaterialTheme.typography.titleMedium, color = MaterialTheme.colorScheme.onSurface)
            Spacer(Modifier.height(Dimens.spaceXs))
            Text("该商品可能已下架", style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }
}

/** 图文详情：按顺序铺满宽度展示详情图。 */
@Composable
private fun DetailImagesSection(images: List<String>) {
    Column(
        Modifier
            .fillMaxWidth()
            .padding(top = Dimens.sectionSpacing),
    ) {
        SectionHeader("图文详情", Modifier.padding(horizontal = Dimens.screenPadding))
        Spacer(Modifier.height(Dimens.spaceLg))
        // Every image is composed at once inside a single LazyColumn item, in list order, each
        // scaled to the full width.
        images.forEach { url ->
            ImageComponents.UrlImage(
                url = url,
                description = "商品详情",
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(0.dp),
                contentScale = ContentScale.FillWidth,
            )
        }
    }
}

@Composable
private fun RelatedSection(products: List<Product>, onProductClick: (String) -> Unit) {
    // Receives at most six products from the related list; they scroll horizontally, and each card
    // opens its own product by id.
    Column(Modifier.fillMaxWidth().padding(top = Dimens.spaceLg)) {
        SectionHeader("看了又看")
        Spacer(Modifier.height(Dimens.spaceSm))
        LazyRow(
            contentPadding = PaddingValues(horizontal = Dimens.screenPadding),
            horizontalArrangement = Arrangement.spacedBy(Dimens.spaceLg),
        ) {
            items(products) { item ->
                ProductCard(item, onClick = { onProductClick(item.id) })
            }
        }
    }
}

/** 折扣标签：现价 / 原价 折算成“x.x折”，原价无效时按 0 折显示。 */
@Composable
private fun DiscountPill(price: Double, originalPrice: Double) {
    // Example: price 79 and original 99 give 79.8, rounded to 80, then 8.0 before formatDecimal.
    // The result is always in whole tenths.
    val discount = (if (originalPrice <= 0.0) 0 else (price / originalPrice * 100).roundToInt()) / 10.0
    Box(
        Modifier
            .background(AppTheme.extraColors.discountContainer, RoundedCornerShape(8.dp))
            .padding(horizontal = Dimens.spaceSm, vertical = 3.dp),
    ) {
        Text(
            "${formatDecimal(discount)}折",
            color = AppTheme.extraColors.discount,
            style = AppTextStyles.badge,
        )
    }
}

/** 价格卡：选中规格后的现价，原价取最后一个带原价的已选规格，否则取商品原价。 */
@Composable
private fun PriceCard(product: Product, selectedSpecs: Map<String, String>) {
    val price = selectedPrice(product, selectedSpecs)
    // Starts from the product's original price and lets each selected option with its own original
    // price overwrite it, walking groups in spec order. Example: a colour option at 199 then a
    // size option at 219 gives 219; unselected groups are skipped.
    var originalPrice = product.originalPrice
    for (group in product.specs) {
        val selected = selectedSpecs[group.name] ?: continue
        group.options.firstOrNull { it.name == selected }?.originalPrice?.let { originalPrice = it }
    }

    Surface(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.screenPadding)
            .padding(top = Dimens.spaceXl),
        shape = RoundedCornerShape(Dimens.cardCorner),
        color = MaterialTheme.colorScheme.surface,
        shadowElevation = AppColors.cardElevation,
    ) {
        Row(Modifier.padding(Dimens.spaceXl), verticalAlignment = Alignment.CenterVertically) {
            PriceText(price)
            // The pill appears only when the original price exceeds the current price, so an equal
            // or zero original shows the price alone.
            if (originalPrice > price) {
                Spacer(Modifier.width(Dimens.spaceSm))
                DiscountPill(price, originalPrice)
            }
        }
    }
}

/** 可领优惠券横条。 */
@Composable
private fun CouponStrip(coupons: List<Coupon>, onClick: (Coupon) -> Unit) {
    Column(Modifier.fillMaxWidth().padding(horizontal = Dimens.screenPadding, vertical = Dimens.spaceSm)) {
        Text(
            "可领优惠券",
            style = MaterialTheme.typography.titleSmall,
            fontWeight = FontWeight.SemiBold,
            color = MaterialTheme.colorScheme.onSurface,
        )
        Spacer(Modifier.height(Dimens.spaceSm))
        LazyRow(horizontalArrangement = Arrangement.spacedBy(Dimens.spaceSm)) {
            // Each chip reports its own coupon to onClick; the caller chooses between login and
            // claim.
            items(coupons) { coupon ->
                CouponChip(coupon, onClick = { onClick(coupon) })
            }
        }
    }
}

@Composable
private fun ParamsSection(product: Product) {
    Column(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.screenPadding)
            .padding(top = Dimens.sectionSpacing),
    ) {
        SectionHeader("商品参数")
        Spacer(Modifier.height(Dimens.spaceLg))
        Surface(
            Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(Dimens.cardCorner),
            color = MaterialTheme.colorScheme.surface,
        ) {
            // Empty params show a skeleton placeholder and leave the Surface early, so the table
            // is never drawn without rows.
            if (product.params.isEmpty()) {
                StateViews.skeletonBlock()
                return@Surface
            }
            Column(Modifier.padding(Dimens.spaceXl)) {
                // Dividers go between rows only, never above the first; keys take 40% of the width
                // and values 60%.
                product.params.forEachIndexed { idx, (k, v) ->
                    if (idx > 0) HorizontalDivider(Modifier.padding(vertical = Dimens.spaceSm))
                    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            k,
                            style = MaterialTheme.typography.bodyMedium,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            modifier = Modifier.weight(0.4f),
                        )
                        Text(
                            v,
                            style = MaterialTheme.typography.bodyMedium,
                            color = MaterialTheme.colorScheme.onSurface,
                            modifier = Modifier.weight(0.6f),
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun SpecSection(
    product: Product,
    selectedSpecs: Map<String, String>,
    quantity: Int,
    onSpecSelected: (String, String) -> Unit,
    onQuantityChange: (Int) -> Unit,
) {
    Column(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.screenPadding)
            .padding(top = Dimens.sectionSpacing),
    ) {
        SectionHeader("选择规格")
        Spacer(Modifier.height(Dimens.spaceXl))

        // One labelled chip row per spec group, in product order. A chip is marked when the map
        // entry for its group equals its option name, so a group with no entry has nothing marked.
        product.specs.forEach { group ->
            Text(
                group.name,
                style = MaterialTheme.typography.titleSmall,
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.SemiBold,
            )
            Spacer(Modifier.height(Dimens.spaceSm))
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(Dimens.spaceSm),
                verticalArrangement = Arrangement.spacedBy(Dimens.spaceSm),
            ) {
                group.options.forEach { option ->
                    FilterChip(
                        selected = selectedSpecs[group.name] == option.name,
                        onClick = { onSpecSelected(group.name, option.name) },
                        label = { Text(option.name) },
                    )
                }
            }
            Spacer(Modifier.height(Dimens.spaceXl))
        }

        // 购买数量
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(
                "购买数量",
                modifier = Modifier.weight(1f),
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleSmall,
            )
            // The shown value changes only when the view model's quantity flow emits; the stepper
            // just reports the requested value.
            QuantityStepper(quantity = quantity, onQuantityChange = onQuantityChange)
        }

        Spacer(Modifier.height(Dimens.spaceLg))

        // 合计金额（单价 × 数量）
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(
                "合计",
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
            // Example: a totalPrice of 25.5 with quantity 3 shows 76.5. This uses totalPrice,
            // while PriceCard uses selectedPrice.
            PriceText(totalPrice(product, selectedSpecs) * quantity)
        }
    }
}

/**
 * 库存提示：库存 ≤ 0 时显示售罄（error 色加粗），1..10 显示紧急提示，其余不显示。
 */
@Composable
private fun StockHint(stock: Int) {
    // Returning before the Row leaves the caller's list item empty for stock above 10, so it takes
    // no space. Example: stock 3 shows "仅剩 3 件" in the discount colour.
    val showHint = stock <= 10
    if (!showHint) return
    Row(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.screenPadding)
            .padding(top = Dimens.spaceSm),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val (text, color) = when {
            stock <= 0 -> "已售罄，补货后可再来看看" to MaterialTheme.colorScheme.error
            else -> "仅剩 $stock 件，先到先得" to AppTheme.extraColors.discount
        }
        Text(
            text,
            color = color,
            fontWeight = if (stock <= 0) FontWeight.SemiBold else FontWeight.Normal,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}

/**
 * The leading action is the favourite icon, the primary adds to cart and the secondary buys now;
 * the two text buttons share the row width equally.
 */
@Composable
private fun BuyBar(
    emphasized: Boolean,
    enabled: Boolean,
    leadingAction: () -> Unit,
    primaryAction: () -> Unit,
    secondaryAction: () -> Unit,
    modifier: Modifier,
) {
    Surface(
        modifier = modifier.fillMaxWidth(),
        color = MaterialTheme.colorScheme.surface,
        shadowElevation = AppColors.barElevation,
    ) {
        // emphasized：已收藏；enabled：已售罄，售罄时购买按钮不可用
        Row(
            Modifier.fillMaxWidth().padding(horizontal = Dimens.screenPadding, vertical = Dimens.spaceSm),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(Dimens.spaceSm),
        ) {
            IconButton(onClick = leadingAction) {
                Icon(if (emphasized) Icons.Rounded.Favorite else Icons.Rounded.FavoriteBorder, null)
            }
            OutlinedButton(onClick = primaryAction, enabled = !enabled, modifier = Modifier.weight(1f)) {
                Text("加入购物车")
            }
            Button(onClick = secondaryAction, enabled = !enabled, modifier = Modifier.weight(1f)) {
                Text("立即购买")
            }
        }
    }
}
