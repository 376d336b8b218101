/*
 * Fills a lazy list or grid scope with coupon rows or product cells. The caller passes the scope
 * as Any?, and invoke casts it according to kind, so a kind that does not match the scope throws
 * ClassCastException.
 */
package app.coupon

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

// Kind 0 fills a LazyColumn, any other kind a LazyVerticalGrid.
internal class CouponListContent(
    private val kind: Int,
    private val listState: State<*>,
    private val onClaim: (Any?) -> Unit,
    private val selectedState: MutableState<*>,
    private val items: List<*>,
) : (Any?) -> Unit {
    override operator fun invoke(scope: Any?) {
        when {
            kind == 0 -> {
                val listScope = scope as LazyListScope
                // The fixed key "none" must differ from every coupon id used as a key below,
                // because lazy keys must be unique.
                listScope.item(key = "none") {
                    // Variant 0 draws the no-coupon row, which counts as selected while listState
                    // holds null.
                    ListItemContent(0, onClaim, listState).Content()
                }
                @Suppress("UNCHECKED_CAST")
                val coupons = items as List<CouponListItem>
                // Coupon ids as keys let rows keep their state across list changes; two coupons
                // with the same id would throw.
                listScope.items(coupons, key = { it.id }) { coupon ->
                    CouponRow(coupon, onClaim, listState, selectedState)
                }
            }
            else -> {
                val gridScope = scope as LazyGridScope
                @Suppress("UNCHECKED_CAST")
                val products = listState.value as List<Product>
                gridScope.items(products, key = { it.id }) { product ->
                    ProductGridItem(product, items, onClaim, selectedState)
                }
            }
        }
    }
}
