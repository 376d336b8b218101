/*
 * Fills a lazy list: invoke receives a LazyListScope and appends item blocks in a fixed order,
 * adding some blocks only when the data has content for them. Two constructors fill the same
 * fields with values of different types. One sets variant 0 for a Product-centred layout, the
 * other sets variant 1 for an Order-centred layout. invoke casts the fields back according to
 * variant, so what a field holds depends on which constructor built the object.
 */
package app.detail

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.material3.SnackbarHostState
import app.model.OrderStatus
import app.model.Order
import app.model.Product
import app.orderdetail.ComposableSingletons
import app.orderdetail.LazyItemContent
import app.orderdetail.LazyItemContent2
import app.orderdetail.OrderSectionItem
import feature.member.ui.ScreenItemLambda
import app.address.ui.ComposeContentLambda
import app.ui.lambda.ComposableFunction3
import app.ui.lambda.NodeFactory
import app.ui.lambda.StringCallback
import kotlinx.coroutines.CoroutineScope
import app.feature.cart.ScreenItemContent
import util.StringUtils

// Builds the lazy column sections; variant 0 is the product detail, variant 1 the order detail.
class ProductDetailContent : StringCallback {
    /**
     * Set only by the constructors; any value other than 0 takes the order layout.
     */
    val variant: Int
    /**
     * Typed Any? because the content depends on the constructor: the recommendation list for
     * variant 0, the Order for variant 1.
     */
    val subject: Any?
    val related: Any?
    val onItemAction: StringCallback
    /**
     * A Product for variant 0, a StringCallback for the order layout.
     */
    val detail: Any?
    val toggleState: MutableState<*>
    /**
     * A NodeFactory for variant 0, a MutableState for variant 1.
     */
    val auxiliary: Any?
    val scope: CoroutineScope
    /**
     * A ComposableFunction3 for variant 0, a String of order text for variant 1.
     */
    val slot: Any?
    val observer: Any?
    val watchedState: State<*>
    val hostState: Any?
    val onAction: NodeFactory
    /**
     * A ProductDetailHandler for variant 0, the refund MutableState for variant 1.
     */
    val holder: Any?

    constructor(
        subject: Order,
        related: MutableLongState,
        onItemAction: StringCallback,
        detail: StringCallback,
        toggleState: MutableState<*>,
        auxiliary: MutableState<*>,
        scope: CoroutineScope,
        slot: String,
        observer: StringCallback,
        watchedState: MutableState<*>,
        hostState: MutableState<*>,
        onAction: NodeFactory,
        holder: MutableState<*>,
    ) {
        // The order constructor passes every value unchanged, so the casts in the else branch
        // below must match these parameter types.
        variant = 1
        this.subject = subject
        this.related = related
        this.onItemAction = onItemAction
        this.detail = detail
        this.toggleState = toggleState
        this.auxiliary = auxiliary
        this.scope = scope
        this.slot = slot
        this.observer = observer
        this.watchedState = watchedState
        this.hostState = hostState
        this.onAction = onAction
        this.holder = holder
    }

    /**
     * The parameter order differs from the first constructor's, so callers must match arguments by
     * position to this list.
     */
    constructor(
        subject: List<*>,
        detail: Product,
        related: List<*>,
        onAction: NodeFactory,
        slot: ComposableFunction3,
        toggleState: MutableState<*>,
        observer: State<*>,
        auxiliary: NodeFactory,
        scope: CoroutineScope,
        hostState: SnackbarHostState,
        holder: ProductDetailHandler,
        watchedState: State<*>,
        onItemAction: StringCallback,
    ) {
        variant = 0
        this.subject = subject
        this.detail = detail
        this.related = related
        this.onAction = onAction
        this.slot = slot
        this.toggleState = toggleState
        this.observer = observer
        this.auxiliary = auxiliary
        this.scope = scope
        this.hostState = hostState
        this.holder = holder
        this.watchedState = watchedState
        this.onItemAction = onItemAction
    }

    /**
     * The result is always Unit; the work is the items appended to the scope.
     */
    override fun invoke(it: Any?): Any = when (variant) {
        0 -> {
            val recommendations = subject as List<*>
            val product = detail as Product
            val relatedItems = related as List<*>
            val sectionContent = slot as ComposableFunction3
            val productState = observer as State<*>
            val onRecommendationAction = auxiliary as NodeFactory
            val snackbarHost = hostState as SnackbarHostState
            val detailHandler = holder as ProductDetailHandler
            it as LazyListScope
            // Item calls run in display order; blocks without a condition always appear.
            it.item { GoodsList(product, onAction, sectionContent, toggleState, 0) }
            it.item { ScreenItemLambda(1, product, productState) }
            // The recommendation block is left out when there are no recommendations.
            if (recommendations.isNotEmpty()) {
                it.item { GoodsList(recommendations, onRecommendationAction, scope, snackbarHost, 1) }
            }
            // The stock block appears only when stock is non-null, even when that value is zero.
            if (product.stock != null) it.item { SelectionIcon(product, 0) }
            it.item { SelectionIcon(product, 1) }
            it.item { GoodsList(product, detailHandler, productState, watchedState, 2) }
            it.item { SelectionIcon(product, 2) }
            // The image block is skipped when there are no detail images.
            if (product.detailImages.isNotEmpty()) {
                it.item { SelectionIcon(product, 3) }
            }
            if (relatedItems.isNotEmpty()) {
                // The related block is added only for a non-empty list and sits last in the
                // product layout.
                it.item { CloseIcon(0, onItemAction, relatedItems) }
            }
            Unit
        }
        else -> {
            val order = subject as Order
            val timestampState = related as MutableLongState
            val onOrderAction = detail as StringCallback
            val reviewState = auxiliary as MutableState<*>
            val orderText = slot as String
            val onTrackingAction = observer as StringCallback
            val trackingState = watchedState as MutableState<*>
            val panelState = hostState as MutableState<*>
            val refundState = holder as MutableState<*>
            it as LazyListScope
            val reviewedIds = order.reviewedIds
            // Only PENDING_RECEIPT and COMPLETED orders count as reviewable.
            val isReviewable = order.status == OrderStatus.PENDING_RECEIPT || order.status == OrderStatus.COMPLETED
            // The inner it is each order line, not the scope. With lines for products {1, 2} and
            // reviewedIds {1}, the result is true.
            val hasUnreviewedItems = order.lines.any { it.productId !in reviewedIds }
            it.item { ScreenItemLambda(2, order, timestampState) }
            it.item { LazyItemContent(0, onItemAction, order) }
            it.item { OrderSectionItem(order, 0) }
            it.item { LazyItemContent(1, onOrderAction, order) }
            if (!StringUtils.isBlank(order.buyerRemark)) {
                it.item { OrderSectionItem(order, 1) }
            }
            // Orders in other statuses still show this block when they already carry reviews.
            if (isReviewable || order.myReviews.isNotEmpty()) {
                it.item { LazyItemContent2(order, hasUnreviewedItems, toggleState, reviewState) }
            }
            // Either a tracking number or a courier name is enough to add the logistics block.
            if (!StringUtils.isBlank(order.trackingNo) || !StringUtils.isBlank(order.expressCompany)) {
                it.item { ScreenItemContent(onTrackingAction, order, scope, trackingState, panelState, orderText) }
            }
            // The refund block needs a non-blank refund status.
            if (!StringUtils.isBlank(order.refundStatus)) {
                it.item { ComposeContentLambda(order, onAction, refundState, 3) }
            }
            it.item { OrderSectionItem(order, 2) }
            // The last item reuses a shared, precomputed content lambda.
            it.item(content = ComposableSingletons.orderDetailLambda06)
            Unit
        }
    }
}
