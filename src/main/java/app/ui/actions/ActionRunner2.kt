/*
 * Bundles seven click actions into one no-argument NodeFactory: the private constructor holds
 * caseId plus six untyped slots, and each public constructor fixes a caseId and routes its typed
 * arguments into those slots. invoke later casts every slot back to the type its constructor
 * accepted, so changing a constructor's parameter-to-slot mapping without changing the matching
 * branch throws ClassCastException at click time. Most branches check a flag such as loading or
 * submitting, set it to true and only then hand work to CoroutineUtils.launch, so a second tap
 * while it is true does nothing. The last branch builds its data synchronously and passes it
 * straight to a callback.
 */
package app.ui.actions

import coroutines.CoroutineScope
import coroutines.CoroutineUtils
import app.shop.ReviewInput
import app.orderdetail.ConfirmReceiptAction
import checkout.CheckoutViewModel
import checkout.SubmitOrderTask
import feedback.SubmitFeedbackAction
import app.detail.AddToCartAction
import feature.category.CategoryActions
import aftersale.OrderListContent
import loading.LoadDataTask
import text.StringUtils
import notice.ToastHelper
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.api.UpdateInfo
import app.model.Address
import app.model.Order
import app.model.OrderLine
import app.model.Product
import app.ui.lambda.ComposableFunction2
import app.ui.lambda.NodeFactory
import app.ui.lambda.StringCallback
import app.orderdetail.refundReasons
import feedback.feedbackTypes
import collections.CollectionUtils
import collections.MapUtils
import app.shop.AccountManager

// No-argument click action; each constructor stores its captures and fixes the caseId.
class ActionRunner2 private constructor(
    val caseId: Int,
    val context: Any?,
    val navigator: Any?,
    val state: State<*>,
    val stateB: Any?,
    val stateC: Any?,
    val stateD: Any?
) : NodeFactory {
    /**
     * Builds case 3: state must hold the option selections map, stateB the quantity, and context
     * is the callback run when no user is logged in.
     */
    constructor(
        context: NodeFactory,
        navigator: CoroutineScope,
        state: State<*>,
        stateB: State<*>,
        stateC: Product,
        stateD: SnackbarHostState
    ) : this(
        3,
        context, navigator, state, stateB, stateC,
        stateD
    )

    /**
     * Builds case 5; parameters arrive in a different order from the slots, and the named
     * arguments below put each one into its slot.
     */
    constructor(
        context: StringCallback,
        stateC: Order,
        navigator: CoroutineScope,
        state: MutableState<*>,
        stateB: MutableState<*>,
        stateD: String
    ) : this(
        5,
        context, navigator, state, stateB, stateC, stateD
    )

    /**
     * Builds case 1; stateD holds the completion callback and state the loading flag.
     */
    constructor(
        navigator: CoroutineScope,
        state: MutableState<Boolean>,
        stateD: NodeFactory,
        context: Context,
        stateB: MutableState<*>,
        stateC: MutableState<*>
    ) : this(
        1,
        context, navigator, state, stateB, stateC,
        stateD
    )

    /**
     * Builds case 4; context holds the feedback type state and stateD the contact state.
     */
    constructor(
        navigator: CoroutineScope,
        state: MutableState<Boolean>,
        stateB: MutableState<String>,
        stateC: MutableState<*>,
        context: MutableState<*>,
        stateD: MutableState<*>
    ) : this(
        4,
        context, navigator, state, stateB, stateC,
        stateD
    )

    /**
     * Builds case 2; navigator holds the view model and stateC the selected address.
     */
    constructor(
        navigator: CheckoutViewModel,
        stateC: State<Address?>,
        state: MutableState<Boolean>,
        stateB: MutableState<String>,
        stateD: StringCallback,
        context: Context
    ) : this(
        2,
        context, navigator, state, stateB, stateC,
        stateD
    )

    /**
     * Builds case 0; stateD holds the install progress counter, and a negative value means no
     * install is running.
     */
    constructor(
        context: Context,
        navigator: CoroutineScope,
        state: MutableState<UpdateInfo?>,
        stateD: MutableIntState,
        stateB: MutableState<Boolean>,
        stateC: MutableState<Boolean>
    ) : this(
        0,
        context, navigator, state, stateB, stateC,
        stateD
    )

    /**
     * Builds case 6, which invoke handles in its else branch.
     */
    constructor(
        context: List<OrderLine>,
        navigator: ComposableFunction2,
        stateB: Map<String, Int>,
        stateC: Map<String, String>,
        stateD: Map<String, List<String>>,
        state: MutableState<Boolean>
    ) : this(
        6,
        context, navigator, state, stateB, stateC,
        stateD
    )

    /**
     * Generic casts such as MutableState<Boolean> are not checked at runtime, so a state holding
     * the wrong element type fails only later, when its value is used.
     */
    override fun invoke(): Any {
        when (caseId) {
            0 -> {
                val ctx = context as Context
                val scope = navigator as CoroutineScope
                val updateInfo = state as MutableState<UpdateInfo?>
                val installProgress = stateD as MutableIntState
                val permissionPending = stateB as MutableState<Boolean>
                val installFailed = stateC as MutableState<Boolean>
                val info = updateInfo.value
                // A negative progress means idle, e.g. -1 lets the tap through, while 0 or more
                // ignores it; the else branch below sets 0 so further taps are rejected.
                if (info != null && installProgress.intValue < 0) {
                    // Without the install-unknown-apps permission, the flag is raised and the
                    // settings page is opened; runCatching swallows a failed startActivity, so the
                    // tap cannot crash and the flag stays true.
                    if (!ctx.packageManager.canRequestPackageInstalls()) {
                        permissionPending.value = true
                        // Open the "install unknown apps" settings page for this package
                        runCatching {
                            ctx.startActivity(
                                Intent(
                                    "android.settings.MANAGE_UNKNOWN_APP_SOURCES",
                                    Uri.parse("package:" + ctx.packageName)
                                ).addFlags(268435456)
                            )
                        }
                    } else {
                        // The failure and pending flags are cleared and progress is moved off its
                        // negative idle value before launching, so the guard above blocks repeat
                        // taps while the task runs.
                        permissionPending.value = false
                        installFailed.value = false
                        installProgress.intValue = 0
                        CoroutineUtils.launch(scope, null, AddressListItemContent(
                            info, ctx, installProgress, updateInfo, installFailed, null
                        ), 3)
                    }
                }
                return Unit
            }
            1 -> {
                val scope = navigator as CoroutineScope
                val loading = state as MutableState<Boolean>
                val onFinished = stateD as NodeFactory
                val ctx = context as Context
                val resultState = stateB as MutableState<*>
                val errorState = stateC as MutableState<*>
                // The loading flag is checked and set synchronously on the click, before the
                // launch, so a second tap in the meantime does nothing; LoadDataTask receives the
                // same loading state.
                if (!loading.value) {
                    loading.value = true
                    CoroutineUtils.launch(scope, null, LoadDataTask(onFinished, ctx, resultState, errorState, loading, null), 3)
                }
                return Unit
            }
            2 -> {
                val viewModel = navigator as CheckoutViewModel
                val addressState = stateC as State<Address?>
                val submitting = state as MutableState<Boolean>
                val remarkState = stateB as State<String>
                val onSubmitted = stateD as StringCallback
                val ctx = context as Context
                val address = addressState.value
                // Submits only when an address is selected and nothing is in flight, so with a
                // null address the tap does nothing.
                if (address != null && !submitting.value) {
                    submitting.value = true
                    val remark = remarkState.value
                    // The success and failure handlers both receive the submitting state, and the
                    // remark is read at click time.
                    val onSuccess = OrderListContent(onSubmitted, submitting, 1)
                    val onFailure = CategoryActions(1, ctx, submitting)
                    CoroutineUtils.launch(androidx.lifecycle.O_2.i(viewModel), null, SubmitOrderTask(
                        address, viewModel, remark, onSuccess, onFailure, null
                    ), 3)
                }
                return Unit
            }
            3 -> {
                val onLoginRequired = context as NodeFactory
                val scope = navigator as CoroutineScope
                val quantityState = stateB as State<*>
                val product = stateC as Product
                val snackbarHostState = stateD as SnackbarHostState
                // The login check comes first; a user who is not logged in only triggers
                // onLoginRequired, and nothing is added to the cart.
                if (!AccountManager.isLoggedIn()) {
                    onLoginRequired.invoke()
                } else {
                    val selections = MapUtils.toMutableMap(state.value as Map<*, *>)
                    // The quantity is read as any Number and truncated to Int, e.g. 2L becomes 2.
                    val quantity = (quantityState.value as Number).toInt()
                    CoroutineUtils.launch(scope, null, AddToCartAction(
                        product, selections, quantity, snackbarHostState, null
                    ), 3)
                }
                return Unit
            }
            4 -> {
                val scope = navigator as CoroutineScope
                val submitting = state as MutableState<Boolean>
                val contentState = stateB as State<String>
                val sentState = stateC as MutableState<*>
                val typeState = context as MutableState<*>
                val contactState = stateD as MutableState<*>
                val types = feedbackTypes
                if (!submitting.value) {
                    val content = StringUtils.trim(contentState.value).toString()
                    // Content is measured after StringUtils.trim, e.g. "abcd" (4) only shows the
                    // toast and leaves submitting false, while "abcde" (5) sets the flag and
                    // launches the submission.
                    if (content.length < 5) {
                        ToastHelper.show("\u518d\u591a\u5199\u51e0\u4e2a\u5b57\u5427\uff08\u81f3\u5c11 5 \u4e2a\u5b57\uff09")
                    } else {
                        submitting.value = true
                        CoroutineUtils.launch(scope, null, SubmitFeedbackAction(
                            content, sentState, typeState, submitting, contactState, null
                        ), 3)
                    }
                }
                return Unit
            }
            5 -> {
                val scope = navigator as CoroutineScope
                val onResult = context as StringCallback
                val order = stateC as Order
                val reason = stateD as String
                val submitting = state as MutableState<*>
                val dialogState = stateB as MutableState<*>
                // Unlike the other branches, this one has no in-flight guard, so each tap launches
                // a new ConfirmReceiptAction with the captured order and reason.
                CoroutineUtils.launch(scope, null, ConfirmReceiptAction(
                    onResult, order, reason, submitting, dialogState, null
                ), 3)
                return Unit
            }
            else -> {
                val orderLines = context as List<OrderLine>
                val onSubmit = navigator as ComposableFunction2
                val ratings = stateB as Map<String, Int>
                val comments = stateC as Map<String, String>
                val images = stateD as Map<String, List<String>>
                val anonymousState = state as MutableState<Boolean>
                // Missing ratings default to 5 stars, missing comments and images to empty
                val inputs = orderLines.map { line ->
                    val productId = line.productId
                    // One ReviewInput per order line in list order, looked up by productId, e.g.
                    // ratings {"p1": 3} gives p1 a rating of 3 and p2 a rating of 5.
                    ReviewInput(
                        productId,
                        ratings[productId] ?: 5,
                        comments[productId] ?: "",
                        CollectionUtils.toMutableList(images[productId] ?: emptyList())
                    )
                }
                val reasons = refundReasons
                val anonymous = anonymousState.value
                // The anonymous flag is read at click time, so the callback gets the toggle's
                // current value together with the inputs.
                onSubmit.invoke(inputs, anonymous)
                return Unit
            }
        }
    }
}
