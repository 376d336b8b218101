/*
 * Renders an orders screen as a vertical stack: a header with a back button and title, a
 * horizontally scrolling row built from orderItems and orderList, and a pull-to-refresh body
 * below. The body is chosen from tabState. An empty list shows a loading placeholder, an error
 * view or an empty message, depending on isRefreshing and hasError. A non-empty list shows a lazy
 * list that receives the remaining callbacks and caller-owned states. The only state kept here is
 * the pull indicator flag.
 */
package app.aftersale

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material.icons.rounded.Receipt
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.font.FontWeight
import app.ui.actions.ActionRunner
import app.ui.actions.TaskRunner
import app.detail.CouponActionHandler
import app.ui.components.StateViews
import ui.theme.Dimens

/**
 * The MutableState and MutableLongState parameters are only forwarded to ProductCardContent, so
 * any writes to them happen there or in the caller.
 */
@Composable
fun OrdersScreenContent(
    innerPadding: PaddingValues,
    orderItems: ArrayList<Any>,
    orderList: State<Any>,
    viewModel: BodyLambda,
    onBack: (String) -> Unit,
    onNavigateBack: () -> Unit,
    tabState: State<List<Any>>,
    statusState: State<Any>,
    onRetry: (String) -> Unit,
    onOpenOrder: (String) -> Unit,
    onConfirm: (String) -> Unit,
    onCancel: (String) -> Unit,
    isRefreshing: State<Boolean>,
    hasError: State<Boolean>,
    refreshTime: MutableLongState,
    pageState: MutableState<Any>,
    filterState: MutableState<Any>,
    sortState: MutableState<Any>,
    expandedState: MutableState<Any>,
) {
    Column(
        modifier = Modifier.fillMaxSize().padding(innerPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The back button calls onNavigateBack directly, while onBack is passed on only to the
            // refresh action and the list content.
            IconButton(onClick = onNavigateBack) {
                Icon(Icons.AutoMirrored.Rounded.ArrowBack, contentDescription = null)
            }
            Text(
                text = "我的订单",
                color = MaterialTheme.colorScheme.onBackground,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleLarge
            )
        }

        // The row's items are whatever CouponActionHandler returns for orderItems, viewModel,
        // orderList and 4; the row itself adds only horizontal screen padding and small gaps
        // between items.
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = Dimens.screenPadding),
            horizontalArrangement = Arrangement.spacedBy(Dimens.spacingSmall),
            content = CouponActionHandler(orderItems, viewModel, orderList, 4),
        )

        Spacer(modifier = Modifier.height(Dimens.spacingMedium))

        // ── Content ──
        val refreshState = remember { mutableStateOf(false) }
        // The flag is remembered so it survives recomposition, and it is handed only to
        // ActionRunner, so nothing else here changes it. The indicator shows only while the flag
        // is true, independent of isRefreshing.
        val onPullRefresh = ActionRunner(viewModel, refreshState, onBack, 9)
        PullToRefreshBox(
            isRefreshing = refreshState.value,
            onRefresh = onPullRefresh,
            modifier = Modifier.fillMaxSize()
        ) {
            // Only tabState decides the body; orderItems and orderList affect the top row alone.
            if (tabState.value.isEmpty()) {
                // Loading takes precedence over error: with an empty list and both isRefreshing
                // and hasError true, the skeleton shows, and the error view appears only after
                // isRefreshing turns false.
                if (isRefreshing.value) {
                    StateViews.skeletonList(Modifier.padding(top = Dimens.spacingMedium), 6, 72.dp)
                } else if (hasError.value) {
                    // The retry action comes from TaskRunner with viewModel and 7, not from
                    // onRetry, which reaches only the list content.
                    StateViews.errorState("订单加载失败，请检查网络后重试", TaskRunner(viewModel, 7), null)
                } else {
                    // Reached when the list is empty, not loading and not in error, so the centred
                    // icon and message fill the refresh area.
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Icon(
                                Icons.Rounded.Receipt,
                                contentDescription = null,
                                modifier = Modifier.size(64.dp),
                                tint = MaterialTheme.colorScheme.onSurfaceVariant
                            )
                            Spacer(modifier = Modifier.height(Dimens.spacingLarge))
                            Text(
                                text = "暂无相关订单",
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                style = MaterialTheme.typography.titleMedium
                            )
                        }
                    }
                }
            } else {
                // Top padding is zero because the Spacer above already separates the list from the
                // row.
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(
                        start = Dimens.screenPadding,
                        end = Dimens.screenPadding,
                        bottom = Dimens.spacingLarge,
                        top = 0.dp
                    ),
                    verticalArrangement = Arrangement.spacedBy(Dimens.spacingMedium),
                    content = ProductCardContent(tabState, onRetry, onOpenOrder, statusState, onBack, onConfirm, onCancel, refreshTime, pageState, filterState, sortState, expandedState)
                )
            }
        }
    }
}
