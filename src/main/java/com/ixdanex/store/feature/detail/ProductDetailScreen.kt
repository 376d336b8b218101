package com.ixdanex.store.feature.detail

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import com.ixdanex.store.data.model.Product
import com.ixdanex.store.data.repository.CartRepository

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
        // Copies the specs so a selection changed while the order is pending can't alter what is
        // submitted.
        CartRepository.buyNow(
            product = product,
            selectedSpecs = selectedSpecs.value.toMap(),
            quantity = quantity.value
        )
    }.onSuccess {
        // Runs only when buyNow returned without throwing.
        onBuyNow()
    }.onFailure { error ->
        snackbarHostState.showSnackbar(error.message ?: "操作失败，请稍后重试")
    }
}
