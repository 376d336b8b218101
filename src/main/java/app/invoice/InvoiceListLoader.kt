/*
 * Fetches invoices from the order repository into a Compose state, substituting an empty list
 * whenever the fetch throws.
 */
package app.invoice

import androidx.compose.runtime.MutableState
import app.shop.InvoiceRecord
import app.shop.OrderRepository
import kotlinx.coroutines.CoroutineScope

/** 加载发票列表 */
suspend fun CoroutineScope.loadInvoices(state: MutableState<List<InvoiceRecord>>) {
    state.value = runCatching { OrderRepository.getInvoices() }.getOrDefault(emptyList())
}
