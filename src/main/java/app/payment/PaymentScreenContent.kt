/*
 * Lays out the payment screen: a top bar, then either an empty state when there is no order or a
 * scrolling column with the amount card, step indicator, method list and, if the current channel
 * has options, an option list. A bottom bar is drawn over the lower edge, but only when an order
 * exists. The caller owns all selection and progress state as MutableState holders, and the click
 * callbacks here write into them. When pay is tapped, the bottom bar's callback takes one of three
 * paths: a selection hint, an unavailable message, or a launch of PaymentSubmitEffect.
 */
package app.payment

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.model.Order
import app.pay.PayChannel
import app.pay.PayMethod
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ui.theme.Dimens

@Composable
fun PaymentScreenContent(
    innerPadding: PaddingValues,
    paymentUiState: Order?,
    showActions: Boolean,
    paymentState: PayChannel?,
    orderState: PayMethod?,
    scope: CoroutineScope,
    context: Context,
    orderId: String,
    onPay: () -> Unit,
    onBack: () -> Unit,
    selectedIndex: MutableIntState,
    methods: MutableState<List<PayMethod>>,
    loading: MutableState<Boolean>,
    selectedCode: MutableState<String>,
    selectedMethod: MutableState<String>,
    paid: MutableState<Boolean>,
    snackbarHostState: SnackbarHostState,
    processing: MutableState<Boolean>
) {
    // A Box is used so the bottom bar can be aligned over the column instead of being stacked
    // below it.
    Box(modifier = Modifier.fillMaxSize().padding(innerPadding)) {
        Column(modifier = Modifier.fillMaxSize()) {
            PaymentTopBar(onBack)
            // A null order shows only the empty state; the check at the bottom bar also hides the
            // pay bar in this case.
            if (paymentUiState == null) {
                EmptyState()
            } else {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                        .padding(horizontal = Dimens.screenPadding),
                    verticalArrangement = Arrangement.spacedBy(Dimens.sectionSpacing)
                ) {
                    AmountCard(paymentUiState)
                    // The step shown comes straight from the caller-held index, so this composable
                    // never advances it itself.
                    PaymentStep(selectedIndex.intValue)
                    PayMethodList(
                        methods.value,
                        loading.value,
                        selectedCode.value,
                        remember {
                            { code: String ->
                                selectedCode.value = code
                                // Picking a new method clears the chosen option, so an option
                                // chosen for the previous method is not kept with the new one.
                                selectedMethod.value = ""
                            }
                        }
                    )
                    // isNullOrEmpty is true for both a null channel and null or empty options, so
                    // the !! below only runs once paymentState is known to be non-null.
                    if (!paymentState?.options.isNullOrEmpty()) {
                        PayOptionList(
                            paymentState!!.options,
                            selectedMethod.value,
                            remember {
                                { option: String -> selectedMethod.value = option }
                            }
                        )
                    }
                    // Leaves room for the bottom bar drawn over the content
                    Spacer(Modifier.height(Dimens.bottomBarHeight + Dimens.bottomBarSpacing))
                }
            }
        }
        // The bar is a sibling of the column inside the Box, so the Spacer above keeps the last
        // list items from being hidden under it.
        if (paymentUiState != null) {
            PaymentBottomBar(
                paymentUiState,
                showActions,
                paid.value,
                remember<() -> Unit>(paymentState, orderState, scope, showActions, context, orderId, onPay) {
                    {
                        // The checks run in this order, so a missing channel or method always
                        // gives the selection hint, even when showActions is false. The channel's
                        // unavailable message appears only when both are present and showActions
                        // is false.
                        if (paymentState == null || orderState == null) {
                            scope.launch { ShowSelectMethodHint(snackbarHostState) }
                        } else if (!showActions) {
                            scope.launch { ShowUnavailableMethodMessage(snackbarHostState, paymentState) }
                        } else {
                            // The submission runs in the caller's scope and receives the
                            // processing and paid holders, which PaymentSubmitEffect updates as
                            // loading and paymentHandled.
                            scope.launch {
                                PaymentSubmitEffect(
                                    context,
                                    orderId,
                                    paymentState,
                                    orderState,
                                    snackbarHostState,
                                    processing,
                                    onPay,
                                    paid
                                )
                            }
                        }
                    }
                },
                Modifier.align(Alignment.BottomCenter)
            )
        }
    }
}
