/*
 * Builds the claim-button click lambda, which asks CouponRepository to claim the coupon's template
 * id and routes the outcome to claimResultHandler.
 */
package com.ixdanex.store.feature.coupon

import androidx.compose.material3.SnackbarHostState

import com.ixdanex.store.data.model.Coupon
import com.ixdanex.store.data.repository.CouponRepository

import kotlinx.coroutines.CoroutineScope

/**
 * 点击"领取"：模板 id 非空时发起领取。
 */
internal fun claimAction(
    coupon: Coupon,
    scope: CoroutineScope,
    snackbarHostState: SnackbarHostState,
): () -> Unit = {
    if (coupon.templateId.isNotBlank()) {
        // A blank template id skips this call, so no claim is made and no Snackbar appears.
        CouponRepository.claim(
            coupon.templateId,
            claimResultHandler(scope, snackbarHostState),
        )
    }
}
