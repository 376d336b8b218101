/*
 * Assembles the whole welfare screen as a LazyListScope block that adds a fixed sequence of items,
 * each with its own string key: header, gift, order gifts, share, entry cards, shop, coupons and
 * rules. The many callbacks and state holders are routed to the item factories that use them, and
 * the coroutine scope and snackbar host are shared by the gift, share and coupon items.
 */
package welfare

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import model.InsuranceGuidance
import app.model.NewUserGift
import app.model.ShareInfo
import model.UserInfo

/**
 * Keys must stay unique across these items, because lazy lists reject duplicate keys; the keys
 * also let Compose keep each item's state when items move.
 */
internal fun RawGiftVisibility(
    loggedIn: Boolean,
    coroutineScope: CoroutineScope,
    onLoginClick: () -> Unit,
    onGiftDetailClick: () -> Unit,
    giftState: MutableState<NewUserGift?>,
    snackbarHostState: SnackbarHostState,
    orderGiftsState: MutableState<OrderGiftsUiState>,
    onShareAction: (ShareInfo?, Boolean, () -> Unit) -> Unit,
    context: Context,
    shareState: MutableState<ShareInfo?>,
    onMemberClick: () -> Unit,
    onBenefitsClick: () -> Unit,
    memberState: State<UserInfo?>,
    insuranceState: MutableState<InsuranceGuidance>,
    onShopClick: () -> Unit,
    onGoShoppingClick: () -> Unit,
    shoppingTabState: MutableState<CouponListRuntimeState?>,
    couponsState: State<List<CouponRecord>>,
    onInsuranceDetailClick: () -> Unit,
): LazyListScope.() -> Unit = {
    item(key = "head") { WelfareHeader() }
    item(
        key = "gift",
        content = GiftItem(loggedIn, coroutineScope, onLoginClick, onGiftDetailClick, giftState, snackbarHostState),
    )
    item(key = "order-gifts") { OrderGiftsSection(orderGiftsState) }
    item(
        key = "share",
        content = ShareItem(loggedIn, onShareAction, onLoginClick, coroutineScope, context, shareState, snackbarHostState),
    )
    item(
        key = "entries",
        content = MemberBenefitsRow(loggedIn, onMemberClick, onLoginClick, onBenefitsClick, memberState, insuranceState),
    )
    item(key = "shop-head") {
        // The shop header and body both receive shoppingTabState, so they work from one shared
        // state holder.
        ShopHeader(onShopClick, onGoShoppingClick, shoppingTabState)
    }
    item(key = "shop-body") {
        ShopTabItemState(loggedIn, onShopClick, onLoginClick, shoppingTabState)
    }
    item(key = "coupon-head") { CouponHeader(onGiftDetailClick) }
    item(
        key = "coupon-list",
        content = CouponListItem(loggedIn, onLoginClick, onGoShoppingClick, couponsState, coroutineScope, snackbarHostState),
    )
    item(key = "rules") { RulesCard(onInsuranceDetailClick) }
}
