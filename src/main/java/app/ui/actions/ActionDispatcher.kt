/*
 * Implements one single-argument callback whose behaviour is chosen by caseId, so a single class
 * can serve as many small lambdas. Each branch casts the input to the type that case expects and
 * returns either Unit, a value read from the input, an encoded string or a grid span. A wrong
 * input type, or null, fails the cast and throws. Case 1 nests ActionDispatcher(2) to configure
 * its popUpTo, and any caseId not listed falls through to the full-row span branch.
 */
package app.ui.actions

import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import app.model.Address
import app.model.Category
import app.model.Coupon
import app.model.Product
import app.model.SubCategory
import app.shop.InvoiceRecord
import app.shop.RefundItem
import app.ui.lambda.StringCallback
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import java.net.URLEncoder

// Shared single-argument lambda; caseId selects which behaviour runs.
class ActionDispatcher(val caseId: Int) : StringCallback {
    /**
     * The result is untyped, so each caller must know which case it built and cast the return
     * value itself; cases 0, 9, 10 and 13 only check the input type and return Unit.
     */
    override fun invoke(input: Any?): Any? {
        when (caseId) {
            0 -> {
                input as Boolean
                return Unit
            }
            1 -> {
                val navigateTo = input as NavOptionsBuilder
                // Case 2 sets inclusive, so the "home" entry itself is removed from the back stack
                // along with everything above it before navigating.
                navigateTo.popUpTo("home") { ActionDispatcher(2)(this) }
                navigateTo.launchSingleTop = true
                navigateTo.restoreState = true
                return Unit
            }
            2 -> {
                val popUpTo = input as PopUpToBuilder
                popUpTo.inclusive = true
                return Unit
            }
            3 -> {
                val navigateTo = input as NavOptionsBuilder
                navigateTo.launchSingleTop = true
                return Unit
            }
            4 -> {
                val navigateTo = input as NavOptionsBuilder
                navigateTo.launchSingleTop = true
                return Unit
            }
            5 -> {
                val navigateTo = input as NavOptionsBuilder
                navigateTo.launchSingleTop = true
                return Unit
            }
            6 -> {
                val param = input as Map.Entry<*, *>
                // Key and value are URL-encoded with UTF-8 separately, then joined, e.g. entry "q"
                // to "a b" yields "q=a+b"; a non-String key or value throws on the cast.
                val encodedKey = URLEncoder.encode(param.key as String, "UTF-8")
                val encodedValue = URLEncoder.encode(param.value as String, "UTF-8")
                return "$encodedKey=$encodedValue"
            }
            // Returns the children as a new List (toList).
            7 -> return (input as Category).children.toList()
            8 -> return (input as SubCategory).children.toList()
            9 -> {
                input as String
                return Unit
            }
            10 -> {
                input as String
                return Unit
            }
            11 -> return (input as Address).addressId
            12 -> return (input as RefundItem).id
            13 -> {
                input as String
                return Unit
            }
            // Unlike case 18, which returns the bare templateId, this prefixes it, e.g. templateId
            // 42 gives "claim-42".
            14 -> return "claim-" + (input as Coupon).templateId
            15 -> return (input as Coupon).id
            16 -> return (input as Coupon).id
            17 -> return (input as Product).id
            18 -> return (input as Coupon).templateId
            19 -> return (input as Product).id
            // Spanning maxLineSpan makes the item fill the whole row whatever the column count,
            // e.g. 3 columns gives a span of 3; cases 20 to 27 and the else branch all do the
            // same.
            20 -> return GridItemSpan((input as LazyGridItemSpanScope).maxLineSpan)
            21 -> return GridItemSpan((input as LazyGridItemSpanScope).maxLineSpan)
            22 -> return GridItemSpan((input as LazyGridItemSpanScope).maxLineSpan)
            23 -> return GridItemSpan((input as LazyGridItemSpanScope).maxLineSpan)
            24 -> return GridItemSpan((input as LazyGridItemSpanScope).maxLineSpan)
            25 -> return GridItemSpan((input as LazyGridItemSpanScope).maxLineSpan)
            26 -> return GridItemSpan((input as LazyGridItemSpanScope).maxLineSpan)
            27 -> return GridItemSpan((input as LazyGridItemSpanScope).maxLineSpan)
            28 -> return (input as InvoiceRecord).id
            else -> return GridItemSpan((input as LazyGridItemSpanScope).maxLineSpan)
        }
    }
}
