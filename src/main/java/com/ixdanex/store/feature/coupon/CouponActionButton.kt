/*
 * Renders a coupon's trailing action. A claimed or sold-out coupon gets a muted status label. Any
 * other coupon gets a pill button whose click runs claimAction, and the result is shown on the
 * given Snackbar host.
 */
package com.ixdanex.store.feature.coupon

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.ixdanex.store.data.model.Coupon
import com.ixdanex.store.ui.theme.Dimens

import kotlinx.coroutines.CoroutineScope

@Composable
internal fun CouponActionButton(
    coupon: Coupon,
    scope: CoroutineScope,
    snackbarHostState: SnackbarHostState,
) {
    // Claimed is checked before sold out, so a coupon that is both shows 已领取.
    when {
        coupon.claimed -> Text("已领取", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelLarge)
        coupon.soldOut -> Text("已领完", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelLarge)
        else -> {
            // Only coupon and scope are remember keys, so the cached lambda is rebuilt when either
            // changes but not when only snackbarHostState does.
            val onClaim = remember(coupon, scope) { claimAction(coupon, scope, snackbarHostState) }
            Button(
                onClick = onClaim,
                shape = RoundedCornerShape(Dimens.pillRadius),
                contentPadding = PaddingValues(horizontal = Dimens.gap16, vertical = Dimens.gap6)
            ) { Text("领取") }
        }
    }
}
