/*
 * Runs the checkout page for one order: it shows the amount to pay, lists the payment channels the
 * server returns and pays through a bar fixed at the bottom. The order is read live from
 * OrderRepository's order flow and refreshed once if it isn't known yet, while channels load in a
 * retry loop driven by a snackbar action. The chosen channel and the paying flag are kept here;
 * the pay button reads the choice at tap time and hands it with isPaying to submitPayment, or
 * shows a hint when nothing is chosen. The page body only appears once both the order and the
 * channel list are present.
 */
package com.ixdanex.store.feature.payment

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ixdanex.store.data.payment.PayChannel
import com.ixdanex.store.data.payment.PaymentRepository
import com.ixdanex.store.data.repository.OrderRepository
import com.ixdanex.store.ui.components.PriceText
import com.ixdanex.store.ui.theme.Dimens
import kotlinx.coroutines.launch

/** 收银台：订单金额、服务端下发的支付渠道、吸底的确认支付按钮。 */
@Composable
fun PaymentScreen(orderId: String, onBack: () -> Unit, onSuccess: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }
    val orders by OrderRepository.orders.collectAsStateWithLifecycle()
    // Looked up by id on every recomposition, so the order appears as soon as a refresh puts it
    // into the flow; null while it's missing.
    val order = orders.firstOrNull { it.id == orderId }
    // null means the channels haven't loaded yet; after a failed load it becomes an empty list.
    var channels by remember { mutableStateOf<List<PayChannel>?>(null) }
    // Nothing is picked at first, so paying straight away asks for a method.
    var selected by remember { mutableStateOf<PayChannel?>(null) }
    // Kept as the MutableState itself rather than a delegated var, because the holder, not its
    // current value, is what goes to submitPayment.
    val isPaying = remember { mutableStateOf(false) }

    // Keyed on orderId, so the loading restarts only for another order.
    LaunchedEffect(orderId) {
        // Refreshes only when the order isn't known yet; a failed refresh is ignored and the page
        // then says the order doesn't exist.
        if (OrderRepository.orderById(orderId) == null) runCatching { OrderRepository.refresh() }
        // Each pass loads channels once: success stops the loop; failure sets an empty list and
        // waits on an indefinite snackbar, and only a tap on 重试 runs another pass. E.g. fail, tap
        // 重试, succeed: channels goes null, then empty, then the loaded list.
        while (true) {
            val result = runCatching { PaymentRepository.channels() }
            channels = result.getOrDefault(emptyList())
            if (result.isSuccess) break
            val action = snackbarHostState.showSnackbar(
                "支付方式加载失败",
                actionLabel = "重试",
                duration = SnackbarDuration.Indefinite,
            )
            // Any result other than the action, such as a dismissal, ends the loop with the empty
            // list in place.
            if (action != SnackbarResult.ActionPerformed) break
        }
    }

    Scaffold(
        snackbarHost = { SnackbarHost(snackbarHostState) },
        bottomBar = {
            if (order != null) {
                Row(Modifier.fillMaxWidth().padding(horizontal = Dimens.screenPadding, vertical = Dimens.gap10)) {
                    // Disabled while paying, so repeated taps can't start a second payment.
                    Button(
                        onClick = {
                            val channel = selected
                            scope.launch {
                                // channel was read before launching, so the channel paid is the
                                // one picked at the moment of the tap.
                                if (channel == null) showPickMethodHint(snackbarHostState)
                                else submitPayment(context, orderId, channel, snackbarHostState, onSuccess, isPaying)
                            }
                        },
                        modifier = Modifier.fillMaxWidth(),
                        enabled = !isPaying.value,
                        shape = RoundedCornerShape(Dimens.pillRadius),
                        contentPadding = PaddingValues(horizontal = Dimens.gap24, vertical = Dimens.gap12),
                    ) {
                        PaymentBarButtonText(isPaying.value, order)
                    }
                }
            }
        },
        containerColor = MaterialTheme.colorScheme.background,
    ) { inner ->
        Column(Modifier.fillMaxSize().padding(inner)) {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = onBack) { PaymentBackIcon() }
                Text("收银台", style = MaterialTheme.typography.titleLarge, color = MaterialTheme.colorScheme.onBackground, fontWeight = FontWeight.Bold)
            }
            // channels decides first: while they load the text is "加载中…" even with no order; once
            // loaded, a missing order gives "订单不存在或已失效".
            if (order == null || channels == null) {
                Text(
                    if (channels == null) "加载中…" else "订单不存在或已失效",
                    Modifier.padding(Dimens.screenPadding),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
                // Ends this Column's content early, so nothing below is drawn without both an
                // order and channels.
                return@Column
            }
            Column(
                Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(horizontal = Dimens.screenPadding),
                verticalArrangement = Arrangement.spacedBy(Dimens.gap12),
            ) {
                Surface(Modifier.fillMaxWidth(), shape = RoundedCornerShape(Dimens.cardRadius), color = MaterialTheme.colorScheme.surface) {
                    Column(Modifier.padding(Dimens.gap20), horizontalAlignment = Alignment.CenterHorizontally) {
                        Text("待支付金额", style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
                        PriceText(order.payAmount, large = true)
                        Text("订单号：$orderId", style = MaterialTheme.typography.labelMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
                    }
                }
                Surface(Modifier.fillMaxWidth(), shape = RoundedCornerShape(Dimens.cardRadius), color = MaterialTheme.colorScheme.surface) {
                    Column(Modifier.padding(vertical = Dimens.gap12)) {
                        Text("支付方式", Modifier.padding(horizontal = Dimens.gap16), style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
                        // channels is a delegated state, so the null check above doesn't
                        // smart-cast it; orEmpty() gives a list to iterate.
                        for (channel in channels.orEmpty()) {
                            // A disabled channel can't be picked: a tap shows why instead.
                            val onPick = {
                                if (channel.enabled) selected = channel else scope.launch { showChannelHint(snackbarHostState, channel) }
                                Unit
                            }
                            // The same onPick serves the whole row and its radio button; it ends
                            // in an explicit Unit so the if/else, whose else branch yields a Job,
                            // still types as () -> Unit.
                            Row(
                                Modifier.fillMaxWidth().clickable(onClick = onPick).padding(horizontal = Dimens.gap16, vertical = Dimens.gap4),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // Disabled channels stay listed but are dimmed to
                                // onSurfaceVariant.
                                Text(
                                    channel.name,
                                    Modifier.weight(1f),
                                    style = MaterialTheme.typography.bodyLarge,
                                    color = if (channel.enabled) MaterialTheme.colorScheme.onSurface else MaterialTheme.colorScheme.onSurfaceVariant,
                                )
                                // Selection compares ids, so a channel still counts as picked
                                // after the list is reloaded with new objects carrying the same
                                // id.
                                RadioButton(selected = selected?.id == channel.id, onClick = onPick)
                            }
                        }
                    }
                }
                // Adds space after the last card at the end of the scroll.
                Spacer(Modifier.padding(bottom = Dimens.gap24))
            }
        }
    }
}
