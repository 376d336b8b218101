/*
 * Renders one product's detail page and sends its buy-bar actions to the cart, wishlist or
 * checkout. The product is looked up once per productId, and an unknown id shows only a back
 * button and a notice. Spec choices and quantity live in ProductDetailViewModel as StateFlows;
 * they are collected here and handed down to the list sections and the buy actions. Every buy-bar
 * tap checks AuthRepository.isLoggedIn at the moment of the tap, so logging in changes behaviour
 * without recomposing. Buy-now suspends in buyNowAndNotify and navigates only after the purchase
 * call returns without throwing.
 */
package com.ixdanex.store.feature.detail

import androidx.compose.foundation.background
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
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ShoppingCart
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.ixdanex.store.data.model.Product
import com.ixdanex.store.data.model.originalUnitPrice
import com.ixdanex.store.data.model.unitPrice
import com.ixdanex.store.data.repository.AuthRepository
import com.ixdanex.store.data.repository.CartRepository
import com.ixdanex.store.data.repository.ProductRepository
import com.ixdanex.store.data.repository.WishlistRepository
import com.ixdanex.store.ui.components.AppChip
import com.ixdanex.store.ui.components.PriceText
import com.ixdanex.store.ui.components.QuantityStepper
import com.ixdanex.store.ui.components.XiaoluImage
import com.ixdanex.store.ui.theme.Dimens
import com.ixdanex.store.ui.theme.Elevation
import com.ixdanex.store.ui.util.ImageUrl
import kotlinx.coroutines.launch

/**
 * 商品详情：图集、价格、标题、规格与数量、参数、评价，底部收藏 / 购物车 / 加购 / 立即购买。
 * A guest's wish, add and buy taps go to onNavigateToCheckout, whose route sends a guest to login.
 */
@Composable
fun ProductDetailScreen(
    productId: String,
    onBack: () -> Unit,
    onNavigateToCart: () -> Unit,
    onNavigateToCheckout: () -> Unit,
) {
    // Keyed on productId so the lookup reruns only when the id changes, not on every
    // recomposition; a null result takes the early-return branch below.
    val product = remember(productId) { ProductRepository.productById(productId) }
    // Returning before viewModel() is called means an unknown id never creates or touches the
    // detail view model.
    if (product == null) {
        Column(Modifier.fillMaxSize().padding(Dimens.screenPadding)) {
            IconButton(onClick = onBack, content = ComposableSingletonsProductDetailScreenKt.lambda3)
            Text("商品不存在", style = MaterialTheme.typography.titleMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
        return
    }
    val vm: ProductDetailViewModel = viewModel()
    // The view model outlives a trip to login and back; only a fresh selection takes the defaults.
    LaunchedEffect(product.id) { if (vm.selectedSpecs.value.isEmpty()) vm.initSpecs(product.specs) }
    // Kept as State objects rather than delegated values so that buyNowAndNotify can read .value
    // when the purchase runs, not when the click lambda was built.
    val selectedSpecs = vm.selectedSpecs.collectAsState()
    val quantity = vm.quantity.collectAsState()
    // Collecting the wishlist ids recomposes the heart icon whenever the set changes, including
    // after the toggle below.
    val wishedIds by WishlistRepository.ids.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }
    // Launched jobs are tied to this composition and are cancelled when the screen leaves it,
    // which can cut off a pending snackbar or purchase.
    val scope = rememberCoroutineScope()

    Scaffold(
        snackbarHost = { SnackbarHost(snackbarHostState) },
        bottomBar = {
            Surface(color = MaterialTheme.colorScheme.surface, shadowElevation = Elevation.sheet) {
                Row(
                    Modifier.fillMaxWidth().height(Dimens.buyBarHeight).padding(horizontal = Dimens.gap12),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(Dimens.gap8),
                ) {
                    // Logged-in users toggle membership in place. Guests are sent to the checkout
                    // route and nothing is stored.
                    IconButton(onClick = {
                        if (AuthRepository.isLoggedIn) WishlistRepository.toggle(product.id) else onNavigateToCheckout()
                    }) { WishIcon(product.id in wishedIds) }
                    // Opens the cart for any user, logged in or not.
                    IconButton(onClick = onNavigateToCart) { Icon(Icons.Rounded.ShoppingCart, contentDescription = "购物车") }
                    // Takes half of the space left after the two icon buttons, sharing it equally
                    // with the buy-now button through weight(1f).
                    OutlinedButton(
                        onClick = {
                            if (!AuthRepository.isLoggedIn) {
                                onNavigateToCheckout()
                            } else {
                                // Adds synchronously with the selection and quantity current at
                                // tap time. Only the confirmation notice runs in a coroutine.
                                CartRepository.add(product, selectedSpecs.value, quantity.value)
                                scope.launch { SnackbarCoroutine(snackbarHostState).show() }
                            }
                        },
                        modifier = Modifier.weight(1f),
                        content = ComposableSingletonsProductDetailScreenKt.lambda1,
                    )
                    // For logged-in users, navigation happens inside buyNowAndNotify after the
                    // suspend call, not directly in the click.
                    Button(
                        onClick = {
                            if (!AuthRepository.isLoggedIn) onNavigateToCheckout()
                            else scope.launch { buyNowAndNotify(product, selectedSpecs, quantity, onNavigateToCheckout, snackbarHostState) }
                        },
                        modifier = Modifier.weight(1f),
                        content = ComposableSingletonsProductDetailScreenKt.lambda2,
                    )
                }
            }
        },
        containerColor = MaterialTheme.colorScheme.background,
    ) { innerPadding ->
        LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(bottom = innerPadding.calculateBottomPadding() + Dimens.gap16)) {
            ProductDetailGalleryItem(product, onBack)
            // Gets the current selection, so a new spec choice recomposes the price card with a
            // recomputed price.
            ProductDetailPriceCardItem(product, selectedSpecs.value)
            ProductDetailTitleItem(product)
            // Receives the view model itself along with the current selection and quantity.
            ProductDetailSpecSectionItem(product, vm, selectedSpecs.value, quantity.value)
            ProductDetailParamsItem(product)
            ProductDetailReviewsItem(product)
        }
    }
}

/** 方形图集：首张为商品图，其余按图集关键词占位；右下角显示页码。 */
@Composable
internal fun ProductGallery(product: Product, onBack: () -> Unit) {
    // Falls back to the single image keyword so the pager always has at least one page and
    // keywords[page] stays in range. For example, empty galleryKeywords gives one page and a "1/1"
    // counter.
    val keywords = product.galleryKeywords.ifEmpty { listOf(product.imageKeyword) }
    val pagerState = rememberPagerState(pageCount = { keywords.size })
    Box(Modifier.fillMaxWidth().aspectRatio(Dimens.PRODUCT_IMAGE_RATIO)) {
        // Only page 0 gets the product's image URL. Every page uses its keyword as the content
        // description.
        HorizontalPager(pagerState, Modifier.fillMaxSize()) { page ->
            XiaoluImage(
                url = if (page == 0) ImageUrl.product(product.id) else "",
                contentDescription = keywords[page],
                modifier = Modifier.fillMaxSize(),
                shape = RoundedCornerShape(0.dp),
            )
        }
        // The back button is drawn over the pager on a translucent circle, and it also shows when
        // the page has no app bar.
        IconButton(
            onClick = onBack,
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(Dimens.gap12)
                .background(MaterialTheme.colorScheme.surface.copy(alpha = 0.8f), CircleShape),
            content = ComposableSingletonsProductDetailScreenKt.lambda3,
        )
        // currentPage is zero-based, so the second of three pages reads "2/3".
        Text(
            "${pagerState.currentPage + 1}/${keywords.size}",
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(Dimens.gap12)
                .background(MaterialTheme.colorScheme.scrim.copy(alpha = 0.4f), RoundedCornerShape(Dimens.pillRadius))
                .padding(horizontal = Dimens.gap8, vertical = Dimens.gap2),
            style = MaterialTheme.typography.labelSmall,
            color = MaterialTheme.colorScheme.inverseOnSurface,
        )
    }
}

/** 价格卡：所选规格的单价与划线原价。 */
@Composable
internal fun PriceCard(product: Product, selectedSpecs: Map<String, String>) {
    Surface(
        Modifier.fillMaxWidth().padding(horizontal = Dimens.screenPadding).padding(top = Dimens.gap12),
        shape = RoundedCornerShape(Dimens.cardRadius),
        color = MaterialTheme.colorScheme.surface,
    ) {
        // Both prices are derived from the selected specs, so this updates when the selection map
        // changes.
        PriceText(
            product.unitPrice(selectedSpecs),
            Modifier.padding(Dimens.gap16),
            originalPrice = product.originalUnitPrice(selectedSpecs),
            large = true,
        )
    }
}

/**
 * FlowRow is experimental, which is why this needs the opt-in.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun TitleSection(product: Product) {
    Column(Modifier.fillMaxWidth().padding(horizontal = Dimens.screenPadding).padding(top = Dimens.gap12)) {
        Text(product.name, style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold, color = MaterialTheme.colorScheme.onSurface)
        // The spacer sits inside the check, so an empty subtitle leaves no stray gap.
        if (product.subtitle.isNotEmpty()) {
            Spacer(Modifier.height(Dimens.gap4))
            Text(product.subtitle, style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
        // Tags wrap onto new lines through FlowRow, with 6dp between chips in both directions.
        if (product.tags.isNotEmpty()) {
            Spacer(Modifier.height(Dimens.gap8))
            FlowRow(horizontalArrangement = Arrangement.spacedBy(Dimens.gap6), verticalArrangement = Arrangement.spacedBy(Dimens.gap6)) {
                product.tags.forEach { tag ->
                    Text(
                        tag,
                        modifier = Modifier
                            .background(MaterialTheme.colorScheme.primaryContainer, RoundedCornerShape(Dimens.pillRadius))
                            .padding(horizontal = Dimens.gap8, vertical = Dimens.gap2),
                        style = MaterialTheme.typography.labelSmall,
                        color = MaterialTheme.colorScheme.onPrimaryContainer,
                    )
                }
            }
        }
    }
}

/** 规格选择（每组一行选项）与购买数量。 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun SpecSection(
    product: Product,
    selected: Map<String, String>,
    quantity: Int,
    onSelect: (String, String) -> Unit,
    onQuantity: (Int) -> Unit,
) {
    Column(Modifier.fillMaxWidth().padding(horizontal = Dimens.screenPadding).padding(top = Dimens.gap20)) {
        // Groups render in list order, each as a title, a wrapping row of chips and a 16dp spacer.
        product.specs.forEach { group ->
            Text(group.name, style = MaterialTheme.typography.titleSmall, fontWeight = FontWeight.SemiBold, color = MaterialTheme.colorScheme.onSurface)
            Spacer(Modifier.height(Dimens.gap8))
            FlowRow(horizontalArrangement = Arrangement.spacedBy(Dimens.gap8), verticalArrangement = Arrangement.spacedBy(Dimens.gap8)) {
                group.options.forEach { option ->
                    AppChip(option.text, selected[group.name] == option.text, onClick = { onSelect(group.name, option.text) })
                }
            }
            Spacer(Modifier.height(Dimens.gap16))
        }
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text("购买数量", Modifier.weight(1f), style = MaterialTheme.typography.titleSmall, fontWeight = FontWeight.SemiBold, color = MaterialTheme.colorScheme.onSurface)
            // The new value is passed on unchanged. Any bounding is up to whoever handles
            // onQuantity.
            QuantityStepper(quantity = quantity, onQuantityChange = onQuantity)
        }
    }
}

/** 商品参数：键值两列。 */
@Composable
internal fun ParamsSection(product: Product) {
    // With no params, neither the header nor the spacing is emitted.
    if (product.params.isEmpty()) return
    Column(Modifier.fillMaxWidth().padding(horizontal = Dimens.screenPadding).padding(top = Dimens.gap24)) {
        Text("商品参数", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold, color = MaterialTheme.colorScheme.onSurface)
        Spacer(Modifier.height(Dimens.gap8))
        product.params.forEach { (key, value) ->
            Row(Modifier.fillMaxWidth().padding(vertical = Dimens.gap4)) {
                // The fixed 88dp key column lines up all values in one column. Longer keys wrap
                // within it.
                Text(key, Modifier.width(88.dp), style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
                Text(value, style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurface)
            }
        }
    }
}

/** 用户评价：头像、昵称、星级、日期、规格与内容。 */
@Composable
internal fun ReviewsSection(product: Product) {
    Column(Modifier.fillMaxWidth().padding(horizontal = Dimens.screenPadding).padding(top = Dimens.gap24)) {
        // The header shows the count even when it is zero, followed by the placeholder text.
        Text("用户评价 (${product.reviews.size})", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold, color = MaterialTheme.colorScheme.onSurface)
        if (product.reviews.isEmpty()) {
            Text("暂无评价", Modifier.padding(vertical = Dimens.gap12), style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
        product.reviews.forEach { review ->
            Column(Modifier.fillMaxWidth().padding(top = Dimens.gap12)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    XiaoluImage(ImageUrl.avatar(review.avatarKeyword), review.userName, Modifier.size(28.dp), shape = CircleShape)
                    Spacer(Modifier.width(Dimens.gap8))
                    Text(review.userName, Modifier.weight(1f), style = MaterialTheme.typography.labelLarge, color = MaterialTheme.colorScheme.onSurface)
                    Text(review.date, style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
                }
                // The rating is clamped before repeat, so 7 gives five stars and -1 gives none
                // instead of throwing. Two spaces then separate the stars from specText.
                Text(
                    "★".repeat(review.rating.coerceIn(0, 5)) + "  " + review.specText,
                    Modifier.padding(top = Dimens.gap4),
                    style = MaterialTheme.typography.labelSmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
                Text(review.content, Modifier.padding(top = Dimens.gap4), style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurface)
            }
        }
    }
}

/**
 * 立即购买：提交订单，成功后回调，失败时通过 Snackbar 提示
 */
internal suspend fun buyNowAndNotify(
    product: Product,
    selectedSpecs: State<Map<String, String>>,
    quantity: State<Int>,
    onBuyNow: () -> Unit,
    snackbarHostState: SnackbarHostState
) {
    runCatching {
        // The values are read when the coroutine runs, and toMap hands the repository its own copy
        // of the selection.
        CartRepository.buyNow(
            product = product,
            selectedSpecs = selectedSpecs.value.toMap(),
            quantity = quantity.value
        )
    }.onSuccess {
        // Navigation follows only a completed buyNow. Any thrown error goes to the snackbar
        // instead, falling back to a generic message when the error has no message.
        onBuyNow()
    }.onFailure { error ->
        snackbarHostState.showSnackbar(error.message ?: "操作失败，请稍后重试")
    }
}
