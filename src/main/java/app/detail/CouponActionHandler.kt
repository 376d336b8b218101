/*
 * One StringCallback class serves several unrelated single-argument callbacks. The constructor
 * stores three untyped values and a variant number, and invoke casts those values and its argument
 * to the types that variant expects. Variant 0 filters products, 1 claims a coupon or asks for
 * login, 5 updates payment selection state, and the fallback launches an address update. The other
 * variants add items to a lazy grid or list scope. If the variant and the captured types don't
 * match, the failure is a ClassCastException when invoke runs, not when the object is built.
 */
package app.detail

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.address.AddressStore
import app.address.ui.ItemKeyProvider
import app.address.ui.ItemTypeProvider
import app.address.ui.SnackbarCallback
import app.model.Coupon
import app.model.Product
import app.pay.PayChannel
import app.pay.PayMethod
import app.shop.AccountManager
import app.shop.CouponRepository
import app.coupon.ListIndexAccessor
import app.navigation.AddressUpdater
import app.ui.actions.ActionDispatcher
import app.ui.lambda.NodeFactory
import app.ui.lambda.StringCallback
import kotlinx.coroutines.CoroutineScope
import util.CoroutineUtils

// Shared single-argument handler; [variant] selects which captured values are used and how.
class CouponActionHandler(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val variant: Int,
) : StringCallback {
    /**
     * The result type is Any so variant 0 can return a Boolean while the others return Unit or
     * what items returns.
     */
    override fun invoke(it: Any?): Any = when (variant) {
        0 -> {
            val product = first as Product
            val ids = second as Set<*>
            val productIds = third as HashSet<*>
            val p = it as Product
            // Keeps a product only if it is not the current one and its id is in neither set: with
            // current id 5, ids {7} and productIds {9}, id 8 passes while 5, 7 and 9 are dropped.
            p.id != product.id && p.id !in ids && p.id !in productIds
        }
        1 -> {
            val onRequestAuth = first as NodeFactory
            val scope = second as CoroutineScope
            val snackbarHost = third as SnackbarHostState
            val coupon = it as Coupon
            // When logged out, only onRequestAuth runs and no request is sent.
            if (!AccountManager.isLoggedIn()) {
                onRequestAuth()
            } else {
                // The coupon's templateId is the id sent; the outcome is reported through a
                // SnackbarCallback bound to the given scope and host.
                CouponRepository.launchRequest(
                    couponId = coupon.templateId,
                    snackbarCallback = SnackbarCallback(scope, snackbarHost, 1),
                )
            }
            // Explicit Unit gives both login branches the same result.
            Unit
        }
        2 -> {
            val tabs = first as List<*>
            val currentTab = second as StringCallback
            val searchTags = third as MutableState<*>
            val lazyGridScope = it as androidx.compose.foundation.lazy.grid.LazyGridScope
            with(lazyGridScope) {
                // Count, key, content type and item content all capture the same tabs list; span
                // null leaves each item at the default single-cell span.
                items(
                    count = tabs.size,
                    key = ItemKeyProvider(11, ActionDispatcher(19), tabs),
                    span = null,
                    contentType = ItemTypeProvider(tabs, 7),
                    itemContent = ListItemContent(tabs, currentTab, searchTags),
                )
            }
        }
        3 -> {
            // The State is read once here, so count uses the list at invoke time, while the item
            // content gets the State itself.
            val trendingProducts = (first as androidx.compose.runtime.State<*>).value as List<*>
            val currentTab = second as StringCallback
            val searchTags = third as MutableState<*>
            val lazyListScope = it as androidx.compose.foundation.lazy.LazyListScope
            lazyListScope.items(
                count = trendingProducts.size,
                itemContent = HomeListItemContent(currentTab, searchTags, first),
            )
        }
        4 -> {
            // The cast needs an ArrayList instance; another List implementation fails here.
            val bookmarks = (first as kotlin.collections.ArrayList<*>)
            val onEvent = second as AfterSaleContent
            val tabIndicatorColor = third as androidx.compose.runtime.State<*>
            val lazyListScope = it as androidx.compose.foundation.lazy.LazyListScope
            with(lazyListScope) {
                items(
                    count = bookmarks.size,
                    key = ItemKeyProvider(18, LotteryLambdaSwitch(10), bookmarks),
                    contentType = ListIndexAccessor(bookmarks, 3),
                    itemContent = ListItemContent(bookmarks, onEvent, tabIndicatorColor, 2),
                )
            }
        }
        5 -> {
            val selectedChannelId = first as MutableState<String>
            val payChannels = second as MutableState<List<PayChannel>>
            val payMethod = third as MutableState<String>
            it as String
            // The channel id is stored first. Then payMethod becomes the id of the first enabled
            // method of the matching channel. For channel A with methods m1 (disabled) and m2
            // (enabled), choosing "A" gives "m2". An unknown id, or a channel with no enabled
            // method, gives an empty string.
            selectedChannelId.value = it
            payMethod.value = payChannels.value.firstOrNull { ch -> ch.id == it }
                ?.methods?.firstOrNull(PayMethod::enabled)?.id.orEmpty()
        }
        6 -> {
            val skus = first as List<*>
            val productDetailViewModel = second as StringCallback
            val productName = third as String
            val lazyListScope = it as androidx.compose.foundation.lazy.LazyListScope
            lazyListScope.items(
                count = skus.size,
                key = null,
                contentType = ItemTypeProvider(skus, 14),
                itemContent = ListItemContent(skus, productDetailViewModel, productName, 3),
            )
        }
        7 -> {
            // The list is read from the State at invoke time and drives count, key, type and
            // content.
            val reviews = (first as State<List<*>>).value
            val scope = second as CoroutineScope
            val snackbarHost = third as SnackbarHostState
            val lazyListScope = it as androidx.compose.foundation.lazy.LazyListScope
            with(lazyListScope) {
                items(
                    count = reviews.size,
                    key = ItemKeyProvider(22, LotteryLambdaSwitch(19), reviews),
                    contentType = ItemTypeProvider(reviews, 20),
                    itemContent = ListItemContent(reviews, scope, snackbarHost, 4),
                )
            }
        }
        else -> {
            // This branch handles any variant outside 0 to 7. The argument must be a String, which
            // goes with addressStore and userId into the AddressUpdater launched on scope.
            val scope = first as CoroutineScope
            val addressStore = second as AddressStore
            val userId = third as String
            CoroutineUtils.launchWithBlock(
                scope,
                null,
                AddressUpdater(addressStore, userId, it as String, null),
                3,
            )
            Unit
        }
    }
}
