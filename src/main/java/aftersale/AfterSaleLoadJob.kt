package aftersale

import androidx.compose.runtime.MutableState
import app.shop.RefundItem as AfterSaleRefund
import feedback.FeedbackType

/**
 * Passes the four states through unchanged to loadAfterSales.
 */
suspend fun AfterSaleLoadJob(loading: MutableState<Boolean>, errorMessage: MutableState<String?>, items: MutableState<List<AfterSaleRefund>>, selection: MutableState<FeedbackType?>) {
    loadAfterSales(loading, errorMessage, items, selection)
}
