/*
 * Draws one of several Compose UI fragments, chosen by the integer kind and fed from three untyped
 * slots (payload, handler, state). Each fragment casts these slots to the types it expects, then
 * builds its widgets. Kind 0 draws dropdown menu items, kinds 1 and 2 draw flow-row tiles and
 * chips, kind 3 draws an order card, kind 4 draws a share card, and any other value draws a
 * lottery section header. Click handlers are wrapped in remember, so they are rebuilt only when
 * their inputs change.
 */
package app.address.ui

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.vector.ImageVector
import app.api.CatalogCache
import app.model.Order
import app.model.PromoterInfo
import app.model.Region
import app.model.ShopLotteryInfo
import app.model.SpecGroup
import app.model.SubCategory
import app.orderdetail.AfterSalesSection
import app.orderdetail.cardBlock
import app.ui.actions.ActionRunner
import app.ui.bindings.BoundAction
import app.ui.components.Chip
import app.ui.lambda.ComposableFunction2
import app.ui.lambda.ComposableFunction3
import app.ui.lambda.NodeFactory
import app.ui.lambda.StringCallback
import feature.category.SubCategoryTile
import promoter.ShareAction
import promoter.shareCard
import welfare.SectionHead
import text.PriceFormatter

/** Composable content blocks used by several screens; [kind] selects which one is drawn. */
class ComposeContentLambda(
    private val payload: Any?, private val handler: Any?, private val state: Any?, private val kind: Int,
) {
    /**
     * Typed shortcut for kind 1 that puts the icon into the state slot and the callback into the
     * handler slot, which is where branch 1 reads them.
     */
    constructor(payload: SubCategory, state: ImageVector, handler: StringCallback) : this(payload = payload, state = state, handler = handler, kind = 1)

    @Composable
    operator fun invoke(scope1: Any?): Unit = when (kind) {
        0 -> {
            // The scope cast only checks the caller's receiver and serves no other purpose.
            scope1 as ColumnScope
            val onSelect = handler as StringCallback
            val selected = state as MutableState<Any?>
            (payload as List<Region>).forEach { r ->
                val a_ = remember(onSelect, r) { ActionRunner(onSelect, r, selected, 1) }
                DropdownMenuItem(
                    text = { ModeContentLambda(r, 0)() },
                    onClick = (a_),
                )
            }
        }
        1 -> {
            scope1 as FlowRowScope
            val children = (payload as SubCategory).children
            val icon = state as ImageVector
            val onSelect = handler as StringCallback
            children.forEach { child ->
                // Prefer the configured display name for this category, if there is one
                val title = CatalogCache.categoryAliases.firstOrNull { it.name == child.name }?.displayName ?: child.name
                // Keyed per child, so the tile's click handler is rebuilt only when that child or
                // the callback changes.
                val a_ = remember(onSelect, child) { BoundAction(6, onSelect, child) }
                SubCategoryTile(child.id, title, icon, a_)
            }
        }
        2 -> {
            scope1 as FlowRowScope
            val group = payload as SpecGroup
            val selections = handler as Map<*, *>
            val onPick = state as ComposableFunction2
            group.options.forEach { opt ->
                val price = opt.optionPrice
                val text = opt.optionText
                // An option with a price gets a suffix built from PriceFormatter's output. With a
                // null price, the label is the option text alone.
                val label = if (price != null) text + "  \u00a5" + PriceFormatter.format(price) else text
                // An option counts as selected when the map entry under the group's name equals
                // its text. A group missing from the map yields null, which never equals the
                // option text.
                val sel = selections[group.name] == text
                val a_ = remember(onPick, group, opt) { ActionRunner(onPick, group, opt, 5) }
                Chip(label = label, selected = sel, onClick = (a_))
            }
        }
        3 -> {
            scope1 as LazyItemScope
            val orderState = payload as Order
            val onAction = handler as NodeFactory
            val refreshState = state as MutableState<Any?>
            // Wraps the after-sales section in cardBlock and hands it the order, the node factory
            // and the refresh state unchanged.
            cardBlock { AfterSalesSection(order = orderState, navController = onAction, refresh = refreshState)() }
        }
        4 -> {
            scope1 as LazyItemScope
            val onShareRequest = state as ComposableFunction3
            val context = handler as Context
            val p = payload as PromoterInfo
            // Copy and share get separate handlers. Each is keyed only on its own inputs, so a
            // change in context does not rebuild the share handler.
            val onCopy = remember(context, p) { ShareAction(context, p, 1) }
            val onShare = remember(onShareRequest, p) { BoundAction(16, onShareRequest, p) }
            shareCard(url = p.promoUrl, rate = p.commissionRate, onCopy = onCopy, onShare = onShare)
        }
        else -> {
            scope1 as LazyItemScope
            val onMore = handler as NodeFactory
            val onLottery = payload as NodeFactory
            val state1 = state as MutableState<ShopLotteryInfo?>
            // A null lottery value counts as zero chances. For example, totalChances 3 picks the
            // first label, while null or 0 picks the second.
            val total = state1.value?.totalChances ?: 0
            val other = if (total > 0) "\u53bb\u62bd\u5956" else "\u53bb\u901b\u901b"
            val a_ = remember(onLottery, onMore) { ActionRunner(onLottery, onMore, state1, 12) }
            SectionHead(title = "购物抽奖", more = other, onMore = (a_))
        }
    }
}
