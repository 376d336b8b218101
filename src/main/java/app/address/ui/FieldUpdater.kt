/*
 * Routes one callback value either into a form state or into lazy-list content, depending on an
 * integer kind fixed at construction. Most kinds cast the argument and store it, some after
 * keeping only digits or rejecting overly long text. Kinds 26 and 27, and any kind not listed,
 * instead treat the argument as a LazyListScope and add items to it. The same shared state is
 * passed to the item content or read as the list source. An argument of the wrong type for the
 * kind throws ClassCastException at the cast.
 */
package app.address.ui

import androidx.compose.runtime.MutableState
import app.model.Region
import app.shop.categories
import app.customerservice.ui.addressFields
import app.points.ui.ListItemContent
import customerservice.ui.ServiceListItemContent
import feature.settings.ChangelogLambdas
import lottery.LotteryLambdaSwitch
import androidx.compose.foundation.lazy.LazyListScope

/** Setter callbacks for form state, picked by [kind]; some kinds fill lazy lists instead. */
class FieldUpdater(private val state: MutableState<Any?>, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p0: Any?) {
        when (kind) {
            // Plain kinds store the cast value unchanged.
            0 -> { val t = p0 as String; state.value = t }
            1 -> { val t = p0 as String; state.value = t }
            2 -> { val t = p0 as Region; state.value = t }
            3 -> { val t = p0 as String; state.value = t }
            4 -> { val t = p0 as Boolean; state.value = t }
            // Strips every non-digit and then keeps at most the first 11. For example, "(12)
            // 345-6789 012" becomes "123456789012", which is cut to "12345678901".
            5 -> { val t = p0 as String; state.value = t.filter { it.isDigit() }.take(11) }
            // Same filtering with a limit of 6. For example, "1234-567" becomes "1234567" and then
            // "123456".
            6 -> { val t = p0 as String; state.value = t.filter { it.isDigit() }.take(6) }
            7 -> { val t = p0 as Boolean; state.value = t }
            8 -> { val t = p0 as String; state.value = t }
            // Text longer than 500 characters is dropped whole, not truncated, so the state keeps
            // its previous value.
            9 -> { val t = p0 as String; if (t.length <= 500) { state.value = t } }
            // Same rule with a 40-character limit: a 41-character edit leaves the state unchanged.
            10 -> { val t = p0 as String; if (t.length <= 40) { state.value = t } }
            11 -> { val t = p0 as String; state.value = t }
            12 -> { val t = p0 as String; state.value = t }
            13 -> { val t = p0 as String; state.value = t }
            14 -> { val t = p0 as String; state.value = t }
            15 -> { val t = p0 as String; state.value = t }
            16 -> { val t = p0 as String; if (t.length <= 500) { state.value = t } }
            17 -> { val t = p0 as String; state.value = t }
            18 -> { val t = p0 as String; state.value = t }
            19 -> { val t = p0 as String; state.value = t }
            20 -> { val t = p0 as String; state.value = t }
            21 -> { val t = p0 as String; state.value = t }
            22 -> { val t = p0 as String; state.value = t }
            23 -> { val t = p0 as String; state.value = t }
            24 -> { val t = p0 as String; state.value = t }
            25 -> { val t = p0 as String; state.value = t }
            26 -> {
                val scope = p0 as LazyListScope
                val list = addressFields
                // Adds one item per entry of addressFields, without keys. Each item is given the
                // list, the shared state and the selector 0.
                scope.items(count = list.size, key = null, contentType = HomeScreen(list, 15)) {
                    ServiceListItemContent(list, state, 0)
                }
            }
            27 -> {
                val scope = p0 as LazyListScope
                val list = categories
                // Same as kind 26 but over categories with selector 1.
                scope.items(count = list.size, key = null, contentType = HomeScreen(list, 16)) {
                    ServiceListItemContent(list, state, 1)
                }
            }
            28 -> { val t = p0 as String; if (t.length <= 500) { state.value = t } }
            else -> {
                // Every kind not matched above, negatives included, takes this branch. It adds one
                // leading dialog item, then one item per element of the current state value.
                val scope = p0 as LazyListScope
                scope.item {
                    ChangelogLambdas.dialogLambda()
                }
                // A null state value gives no element items, only the leading one. A non-null
                // value that is not a List fails the cast.
                val items = (state.value as List<*>?) ?: emptyList<Any>()
                scope.items(count = items.size, key = ItemKeyProvider(21, LotteryLambdaSwitch(16), items), contentType = HomeScreen(items, 18)) {
                    ListItemContent(items, 2)
                }
            }
        }
    }
}
