/*
 * Provides the lazy-list item content for the coupon section. It chooses between a login prompt,
 * an empty-list prompt and a horizontal row of coupon cards, and each card's claim action starts
 * claimCoupon in the caller's coroutine scope with the shared snackbar host.
 */
package welfare

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.model.Coupon
import kotlinx.coroutines.CoroutineScope
import ui.theme.Dimens

internal fun CouponListItem(
    loggedIn: Boolean,
    onLoginClick: () -> Unit,
    onGoShoppingClick: () -> Unit,
    couponsState: State<List<Coupon>>,
    coroutineScope: CoroutineScope,
    snackbarHostState: SnackbarHostState,
): @Composable LazyItemScope.() -> Unit = {
    when {
        // The login check comes first, so a logged-out user sees the login prompt even when
        // couponsState holds coupons.
        !loggedIn -> EmptyCard(
            text = "\u767b\u5f55\u540e\u53ef\u9886\u53d6\u65b0\u4eba\u5238\u4e0e\u54c1\u7c7b\u5238",
            actionText = "\u53bb\u767b\u5f55",
            onAction = onLoginClick,
        )
        // Reading couponsState.value inside the composable ties this item to that state, so it
        // switches between the empty prompt and the row when the list changes.
        couponsState.value.isEmpty() -> EmptyCard(
            text = "\u6682\u65f6\u6ca1\u6709\u53ef\u9886\u53d6\u7684\u5238\uff0c\u53bb\u901b\u901b\u5176\u4ed6\u6d3b\u52a8",
            actionText = "\u53bb\u901b\u901b",
            onAction = onGoShoppingClick,
        )
        else -> LazyRow(horizontalArrangement = Arrangement.spacedBy(Dimens.spacingSmall)) {
            // The coupon id is the item key, so it must be unique within the list or LazyRow throws.
            // Keying by id keeps each card tied to its coupon when the list changes.
            items(couponsState.value, key = Coupon::id) { coupon ->
                CouponCard(
                    coupon = coupon,
                    onClaim = {
                        coroutineScope.claimCoupon(
                            coupon = coupon,
                            snackbarHostState = snackbarHostState,
                        )
                    },
                )
            }
        }
    }
}
