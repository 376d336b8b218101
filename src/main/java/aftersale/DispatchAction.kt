/*
 * A single NodeFactory carries two untyped payloads and picks its behaviour by kind each time it
 * is invoked. Kinds 0 to 23 have their own branches, and any other value falls to the last branch.
 * Each branch casts first and second to the types it expects, so a mismatched pair fails with
 * ClassCastException at invoke time, not at construction. Branches either write a value into a
 * MutableState, forward a field to a callback, or act on account, wishlist, preferences, search or
 * navigation.
 */
package aftersale

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import app.model.AssistParticipation
import app.model.AssistView
import app.model.CartItem
import app.model.Category
import app.model.CouponStatus
import app.model.MyReview
import app.model.OrderStatus
import app.model.Product
import app.model.PromoBanner
import app.model.PromoterInfo
import app.model.ShopTier
import app.model.SubCategory
import app.navigation.BottomNavItem
import app.navigation.NavActionBuilder
import app.search.FilterType
import app.search.SearchViewModel
import app.session.PrefsStore
import app.shop.AccountManager
import app.shop.SortOption
import app.shop.WishlistRepository
import app.ui.lambda.ComposableFunction3
import app.ui.lambda.NodeFactory
import app.ui.lambda.StringCallback
import feature.category.CategoryViewModel
import feedback.FeedbackType
import kotlinx.coroutines.launch
import org.json.JSONArray

class DispatchAction(val kind: Int, val first: Any?, val second: Any?) : NodeFactory {
    /**
     * Note the swap: lambda becomes first and startTime becomes second, while count becomes kind.
     */
    constructor(count: Int, startTime: Any?, isDirectParams: Boolean, lambda: Any?) : this(kind = count, first = lambda, second = startTime)
    override fun invoke() {
        when (kind) {
            0 -> { val reason = first as String
                val filter = second as MutableState<String?>
                filter.value = reason
            }
            // Passes the activity's title and subtitle plus the view's share URL to the
            // three-argument callback.
            1 -> { val rating = first as ComposableFunction3<String?, String?, String?, Unit?>
                val isLoggedIn = second as AssistView
                val onLoginNeeded = isLoggedIn.activity
                rating.invoke(onLoginNeeded.title, onLoginNeeded.subtitle, isLoggedIn.shareUrl) }
            2 -> { val handleEvent = first as StringCallback
                val status = second as AssistParticipation
                handleEvent.invoke(status.token) }
            3 -> { val param = first as StringCallback
                val itemId = second as CartItem
                param.invoke(itemId.product.id) }
            4 -> { val option = first as SortOption
                val selected = second as MutableState<SortOption?>
                selected.value = option }
            5 -> { val id = first as CategoryViewModel
                val category = second as Category
                id.selectCategory(category.categoryId) }
            6 -> { val id = first as StringCallback
                val category = second as SubCategory
                id.invoke(category) }
            7 -> { val status = first as CouponStatus
                val selectedStatus = second as MutableState<CouponStatus?>
                selectedStatus.value = status }
            8 -> { val onLoginRequired = first as NodeFactory
                val product = second as Product
                // When logged out, only onLoginRequired runs. When logged in, the toggle is
                // launched on the repository's scope, so invoke returns before it finishes.
                if (!AccountManager.isLoggedIn()) {
                    onLoginRequired.invoke()
                } else {
                    WishlistRepository.scope.launch { WishlistRepository.toggle(product.id) }
                } }
            9 -> { val selected = first as FeedbackType
                val selectedType = second as MutableState<FeedbackType?>
                selectedType.value = selected }
            10 -> { val showMessage = first as StringCallback
                val footprint = second as MutableState<List<String>>
                // Kind 10 clears the browsing history: the stored string becomes an empty JSON
                // array, "[]".
                val cleared = emptyList<String>()
                // Stores the emptied history under the footprint key (at most 20 entries are kept)
                val array = JSONArray()
                for (entry in cleared.take(20)) array.put(entry)
                // If prefs is null, the safe calls skip the write, but the in-memory list is still
                // cleared and the message still shown.
                PrefsStore.prefs?.edit()?.putString("footprint", array.toString())?.apply()
                footprint.value = cleared
                showMessage.invoke("已清空浏览足迹") }
            11 -> { val action = first as StringCallback
                val category = second as Category
                action.invoke(category.categoryId) }
            12 -> { val updateResult = first as StringCallback
                val product = second as Product
                updateResult.invoke(product.id) }
            13 -> { val it = first as StringCallback
                val tier = second as ShopTier
                it.invoke(tier.tierLevel) }
            14 -> { val review = first as MyReview
                val selected = second as MutableState<MyReview?>
                selected.value = review }
            15 -> { val result = first as StringCallback
                val status = second as OrderStatus
                result.invoke(status) }
            16 -> { val share = first as ComposableFunction3<String?, String?, String?, Unit?>
                val currentState = second as PromoterInfo
                // The title and subtitle are fixed text; only the URL comes from the promoter
                // info.
                share.invoke("示例商城 · 邀你逛好物", "扫码或点链接下载示例商城 App", currentState.promoUrl) }
            17 -> { val result = first as StringCallback
                val option = second as SortOption
                result.invoke(option) }
            18 -> { val action = first as StringCallback
                val filter = second as FilterType
                action.invoke(filter) }
            19 -> { val search = first as SearchViewModel
                val query = second as MutableState<String?>
                // The text field state is cleared before the view model's query, and applyFilters
                // runs last so results are rebuilt with the empty query.
                query.value = ""
                search.queryState.set("".trim())
                search.applyFilters() }
            20 -> { val visible = first as MutableState<Boolean>
                val active = second as MutableState<Boolean>
                // Hides only while active is false; when active is true, invoking does nothing.
                if (!active.value) visible.value = false }
            21 -> { val onLoggedOut = first as NodeFactory
                val dialogVisible = second as MutableState<Boolean?>
                // The dialog closes first. Logout runs asynchronously while clearSession runs
                // immediately, so onLoggedOut can fire before the logout coroutine completes.
                dialogVisible.value = false
                AccountManager.scope.launch { AccountManager.logout() }
                AccountManager.clearSession()
                onLoggedOut.invoke() }
            22 -> { val orderId = first as String
                val navController = second as NavHostController
                // The order id is appended as a route path segment, for example
                // "order_success/A1", with options from NavActionBuilder(16).
                navController.navigate("order_success/" + orderId, NavActionBuilder(16)) }
            23 -> { val navItem = first as StringCallback
                val bottomNavItem = second as BottomNavItem
                navItem.invoke(bottomNavItem.route) }
            else -> { val listener = first as StringCallback
                val banner = second as PromoBanner
                listener(banner) }
        }
    }
}
