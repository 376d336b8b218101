/*
 * Suspends while loadAfterSales fills the shared loading, error, status and refund-list states.
 */
package aftersale

import androidx.compose.runtime.MutableState
import app.shop.RefundItem as AfterSaleRefund

suspend fun AfterSaleLoadJob(loading: MutableState<Boolean>, hasError: MutableState<Boolean>, status: MutableState<String>, items: MutableState<List<AfterSaleRefund>>) {
    loadAfterSales(loading, hasError, status, items)
}
