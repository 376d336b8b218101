/*
 * Shows RefundItem records as a list that can be filtered by status. AfterSaleScreen keeps the
 * filter key, a retry counter, the list, and loading and error flags in remembered state. A
 * LaunchedEffect keyed on the filter and the counter calls loadAfterSales, which writes the fetch
 * result back into that same state. The screen then chooses a skeleton, error, empty or list view
 * from the flags and from whether the list is empty, and each row is an AfterSaleCard whose action
 * opens that row's order.
 */
package aftersale

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.shop.PromoApi
import app.shop.RefundItem
import app.ui.components.ChipComponents.Chip
import app.ui.components.ErrorState
import app.ui.components.SkeletonList
import ui.theme.Dimens
import ui.theme.Elevations

/**
 * Wraps one record in a medium-shaped surface card with equal tonal and shadow elevation; onAction
 * is passed unchanged to AfterSaleCardContent.
 */
@Composable
fun AfterSaleCard(
    item: RefundItem,
    onAction: () -> Unit,
) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.medium,
        color = MaterialTheme.colorScheme.surface,
        tonalElevation = Elevations.cardElevation,
        shadowElevation = Elevations.cardElevation,
    ) {
        AfterSaleCardContent(item, onAction)
    }
}

@Composable
fun AfterSaleScreen(
    onBack: () -> Unit,
    onOpenOrder: (String) -> Unit,
) {
    // Starts as the empty key, so the first chip is selected and the first fetch uses that key.
    val status = remember { mutableStateOf("") }
    // Only ever incremented by the error view; its change is what makes the effect run again for
    // an unchanged filter.
    var retryCount by remember { mutableStateOf(0) }
    val items = remember { mutableStateOf(emptyList<RefundItem>()) }
    // Starts true so the first frame shows the skeleton rather than the empty-list message.
    val isLoading = remember { mutableStateOf(true) }
    val hasError  = remember { mutableStateOf(false) }

    // A change to either key cancels any running load and starts a new one; loadAfterSales reads
    // status.value when it runs, so it fetches the newly selected filter.
    LaunchedEffect(status.value, retryCount) {
        loadAfterSales(isLoading, hasError, status, items)
    }

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
            Text(
                text = "我的售后",
                style = MaterialTheme.typography.titleLarge,
                fontWeight = FontWeight.Bold,
                color = MaterialTheme.colorScheme.onBackground,
            )
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.horizontalPadding, vertical = Dimens.smallSpacing),
            horizontalArrangement = Arrangement.spacedBy(Dimens.smallSpacing),
            verticalAlignment = Alignment.Top,
        ) {
            // The first value of each pair is written to status and sent to the fetch; the second
            // is the chip label.
            listOf(
                "" to "全部", "PROCESSING" to "进行中", "DONE" to "已完成",
            ).forEach { (k, v) ->
                Chip(v, status.value == k, { status.value = k })
            }
        }

        when {
            // Branch order matters: the skeleton and the error view replace only an empty list.
            // For example, after a switch from the first chip to PROCESSING, the old records stay
            // visible until the new list arrives, and a failed reload keeps them on screen.
            isLoading.value && items.value.isEmpty() -> {
                SkeletonList(Modifier.padding(top = Dimens.smallSpacing), 5, 64.dp)
            }
            hasError.value && items.value.isEmpty() -> {
                ErrorState("售后记录加载失败，请检查网络后重试", { retryCount++ })
            }
            items.value.isEmpty() -> {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text("暂无售后记录", style = MaterialTheme.typography.titleMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
                    Spacer(modifier = Modifier.height(Dimens.smallSpacing))
                    Text("在订单详情里可以申请退款或退货", style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
                }
            }
            else -> {
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(
                        start = Dimens.horizontalPadding,
                        end = Dimens.horizontalPadding,
                        top = Dimens.topPadding,
                        bottom = Dimens.bottomPadding,
                    ),
                    verticalArrangement = Arrangement.spacedBy(Dimens.itemSpacing),
                ) {
                    // Rows are keyed by id, so ids must be unique within the list; the card action
                    // passes orderId, not id.
                    items(items.value, key = { it.id }) { item ->
                        AfterSaleCard(item) { onOpenOrder(item.orderId) }
                    }
                }
            }
        }
    }
}

// Fetches the after-sale records for the current status filter; on failure the
// previous list is kept and only the error flag is raised.
suspend fun loadAfterSales(
    isLoading: MutableState<Boolean>,
    hasError: MutableState<Boolean>,
    status: MutableState<String>,
    items: MutableState<List<RefundItem>>,
) {
    // The error flag is cleared before fetching, so a retry hides the error view, and with an
    // empty list the skeleton shows while loading.
    isLoading.value = true
    hasError.value  = false
    // Only a successful fetch replaces items; a failure leaves the previous list in place.
    runCatching { PromoApi.INSTANCE_0.fetchAfterSales(status.value) }
        .onSuccess { items.value = it.items }
        .onFailure { hasError.value = true }
    isLoading.value = false
}
