/*
 * Supplies the per-row body for lazy lists. It is invoked with an item scope, an index, the active
 * Composer and change flags, reads the item at that index and draws one card. kind decides how the
 * shared fields are read. Kinds 0 and 1 draw coupon cards with payload as a coroutine scope and
 * extra as a snackbar host, and kind 2 draws a selectable coupon. Any other value draws a wishlist
 * card with payload as the favourites list. Click handlers are cached in the composer, keyed on
 * the item and the inputs they capture, so unchanged rows reuse them.
 */
package app.coupon

import app.address.ui.CouponClickAction
import aftersale.CouponSelectAction
import app.model.Coupon
import app.model.CouponStatus
import app.model.WishlistItem
import app.shop.CartApi
import app.ui.actions.CouponStatusContent
import app.wishlist.ToggleFavoriteAction
import app.wishlist.WishlistCard
import app.wishlist.isEditMode
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.cache
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Lambda

// Item content for the lazy coupon lists and the wishlist grid; [kind] picks the variant.
class ItemContentLambda(
    val items: List<*>,
    val payload: Any?,
    val extra: Any?,
    val pending: MutableState<Boolean>,
    val kind: Int,
) : Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val scope = p1
        val index = (p2 as Number).toInt()
        val composer = p3 as Composer
        var flags = (p4 as Number).toInt()
        // Record whether the scope and the index changed, so unchanged items can be skipped.
        if ((flags and 6) == 0) {
            // The scope bits are set only when the caller left both clear: 2 marks the scope
            // unchanged, 4 changed.
            flags = flags or (if (!composer.changed(scope)) 2 else 4)
        }
        // The index is handled the same way: 0x10 unchanged, 0x20 changed.
        if ((flags and 0x30) == 0) {
            flags = flags or (if (composer.changed(index)) 0x20 else 0x10)
        }
        // Skipping needs 0x80 from the caller, both unchanged bits and bit 1 clear; e.g. caller
        // flags 0 with nothing changed become 0x12, which masked is 0x12, not 0x92, so the row is
        // still drawn.
        if ((flags and 0x93) == 0x92 && composer.skipping) {
            composer.skipToGroupEnd()
            return Unit
        }
        // The casts of items, payload and extra differ per kind, so the kind must match how the
        // fields were supplied.
        when (kind) {
            0 -> {
                val coupon = items[index] as Coupon
                // The apply action is wrapped as a composable lambda under a fixed key, capturing
                // payload as the scope and extra as the snackbar host.
                val onApply = composableLambda(
                    composer,
                    1078446816,
                    true,
                    CouponStatusContent(coupon, payload as CoroutineScope, extra as SnackbarHostState, 2)
                )
                // A new ProductCardContent is built only when the coupon changes; every row shares
                // the same pending state.
                val onClick = composer.cache(composer.changed(coupon)) { ProductCardContent(coupon, pending, 1) }
                app.coupon.CouponCard(coupon, false, false, false, onApply, null, onClick, composer, 24576, 46)
            }
            1 -> {
                // Kind 1 requires items to be an ArrayList.
                val coupon = (items as ArrayList<*>)[index] as Coupon
                // Rebuilt when the coupon changes or payload is a different instance, since the
                // copy action captures both.
                val onCopy = composer.cache(composer.changed(coupon) or composer.changedInstance(payload)) {
                    AddressCardLambda(coupon, payload as CoroutineScope, extra as SnackbarHostState, 1)
                }
                val onClick = composer.cache(composer.changed(coupon)) { ProductCardContent(coupon, pending, 2) }
                app.coupon.CouponCard(coupon, false, false, false, null, onCopy, onClick, composer, 0, 30)
            }
            2 -> {
                val coupon = items[index] as Coupon
                // A coupon is selectable only when it is available and its threshold is within the
                // cart total; e.g. a threshold of 100 with a total of 80 gives false. The total is
                // read on every call.
                val enabled = coupon.status == CouponStatus.AVAILABLE &&
                        coupon.threshold <= CartApi.cartTotal()
                // The state's current value is read on each call, so a new selection updates this
                // flag without rebuilding the cached handler.
                val selected = (extra as State<*>).value == coupon.couponId
                // Keyed on enabled as well, so a coupon crossing the threshold gets a fresh
                // handler carrying the new flag.
                val onSelect = composer.cache(
                    composer.changed(enabled) or composer.changed(payload) or composer.changed(coupon)
                ) {
                    DiscountBadgeRestartAction(enabled, payload as (String) -> Unit, coupon)
                }
                val onClick = composer.cache(composer.changed(coupon)) { ProductCardContent(coupon, pending, 0) }
                app.coupon.CouponCard(coupon, true, enabled, selected, null, onSelect, onClick, composer, 0x30, 16)
            }
            else -> {
                // Any kind other than 0, 1 and 2 treats items as wishlist entries.
                val item = items[index] as WishlistItem
                val favorites = payload as SnapshotStateList<*>
                // Edit mode is derived from pending, the same state the favourite toggle receives.
                val editMode = isEditMode(pending)
                // Favourite status is a lookup by productId in the snapshot list, so adding or
                // removing that id changes the card.
                val isFavorite = favorites.contains(item.productId)
                // The handler is rebuilt when the item or extra changes; extra is used here as a
                // String callback.
                val onFavoriteClick = composer.cache(composer.changed(item) or composer.changed(extra)) {
                    ToggleFavoriteAction(favorites, item, extra as (String) -> Unit, pending)
                }
                val onSelect = composer.cache(composer.changed(item)) { CouponClickAction(item, 1) }
                val onClick = composer.cache(composer.changed(item)) { CouponSelectAction(8, item, favorites) }
                WishlistCard(
                    item,
                    editMode,
                    isFavorite,
                    onFavoriteClick,
                    onSelect,
                    onClick,
                    composer,
                    0,
                )
            }
        }
        // Both paths end here returning Unit; the drawing happens through the composer as a side
        // effect.
        return Unit
    }
}
