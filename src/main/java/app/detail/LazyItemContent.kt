/*
 * Renders one product detail list item by switching on kind: 0 draws the gallery, 1 the coupon
 * strip, and any other value the spec section. The four untyped constructor slots are cast
 * differently in each branch, so a caller must fill them to match the kind it passes, or a cast
 * throws ClassCastException. Each branch wraps its callbacks in remember, so recompositions reuse
 * the wrapper until a key changes.
 */
package app.detail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app.model.Product
import app.ui.actions.ActionRunner
import app.ui.actions.CallbackDispatcher
import kotlinx.coroutines.CoroutineScope

/** Content of a product detail list item, chosen by [kind]. */
internal class LazyItemContent(
  val item: Any?,
  val callback: Any?,
  val state: Any?,
  val extra: Any?,
  val kind: Int,
) {
  @Composable
  fun LazyItemScope.Content() {
    when(kind) {
      0 -> {
        val nameState = extra as MutableState<*>
        val onSelect = state as Function3<*, *, *, *>
        val product = item as Product
        val onClick = callback as () -> Unit
        // Keyed on all three captured values, so a new ActionRunner is built only when one of them
        // changes.
        val onAction = remember(onSelect, product, nameState) {
          ActionRunner(onSelect, product, nameState, 4)
        }
        ProductDetailComposables.productGallery(product, onClick, onAction)
      }
      1 -> {
        val scope = state as CoroutineScope
        val onClick = callback as () -> Unit
        val coupons = item as List<*>
        val snackbarHostState = extra as SnackbarHostState
        // Only onClick and scope are keys; snackbarHostState is captured on the first composition
        // for that key pair.
        val onShow =
          remember(onClick, scope) { InvalidBannerContent(onClick, scope,
            snackbarHostState, 1) }
        ProductDetailComposables.couponStrip(coupons, onShow)
      }
      else -> {
        val handler = callback as Any
        val product = item as Product
        // Reading value on both states during composition subscribes this item, so a spec or
        // quantity change recomposes it.
        val specMap = (state as State<Map<*, *>>).value
        val quantity = (extra as State<Int>).value
        val onSpecSelect = remember(handler) { HomeScreen(handler, 0) }
        val onQuantityChange = remember(handler) { CallbackDispatcher(handler, 2) }
        ProductDetailComposables.specSection(product, specMap, quantity, onSpecSelect,
          onQuantityChange)
      }
    }
  }
}
