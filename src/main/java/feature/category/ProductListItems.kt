/*
 * Adds items to a lazy container, chosen by kind. Kind 0 casts scope to LazyGridScope, and every
 * other kind casts it to LazyListScope, so a mismatched scope throws ClassCastException. Each
 * branch uses items.size as the count and builds its content objects from the same list and
 * onProductClick.
 */
package feature.category

import aftersale.ProductItemContent
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import app.address.ui.HomeScreen
import app.address.ui.ItemKeyProvider
import app.ui.actions.ActionDispatcher

class ProductListItems(
    private val kind: Int,
    private val onProductClick: (String) -> Unit,
    private val items: List<*>
) : (Any?) -> Unit {
    override fun invoke(scope: Any?) {
        when (this.kind) {
            // In LazyGridScope.items(count, key, span, contentType, itemContent), the two nulls
            // leave key and span at their defaults.
            0 -> (scope as LazyGridScope).items(
                this.items.size,
                null,
                null,
                HomeScreen(items, 2),
                ProductItemContent(1, onProductClick, items)
            )

            // In LazyListScope.items(count, key, contentType, itemContent), ItemKeyProvider
            // supplies the keys, HomeScreen the content type, and ProductItemContent the cell.
            1 -> (scope as LazyListScope).items(
                this.items.size,
                ItemKeyProvider(7, ActionDispatcher(17), items),
                HomeScreen(items, 6),
                ProductItemContent(3, onProductClick, items)
            )

            2 -> (scope as LazyListScope).items(
                this.items.size,
                ItemKeyProvider(6, ActionDispatcher(18), items),
                HomeScreen(items, 5),
                ProductItemContent(2, onProductClick, items)
            )

            else -> (scope as LazyListScope).items(
                this.items.size,
                ItemKeyProvider(12, ActionDispatcher(28), items),
                HomeScreen(items, 9),
                ProductItemContent(5, onProductClick, items)
            )
        }
    }
}
