/*
 * Holds the arguments for one of two lazy list item bodies and draws it when invoked. The first
 * constructor stores an order with two states, and the second stores two click actions with a
 * state that holds lottery info. The untyped fields are cast back inside invoke according to mode.
 */
package app.orderdetail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.model.MyReview
import app.model.Order
import app.model.ShopLotteryInfo
import welfare.ShopLotteryCard

// Shared item content: mode 0 renders the order detail card, mode 1 the welfare lottery card.
class LazyItemContent2 {
    val mode: Int
    val primary: Any
    val flag: Boolean
    val state: MutableState<*>
    val secondary: Any

    constructor(order: Order, flag: Boolean, state: MutableState<*>, extraState: MutableState<*>) {
        this.mode = 0
        this.primary = order
        this.flag = flag
        this.state = state
        this.secondary = extraState
    }

    constructor(flag: Boolean, firstAction: () -> Unit, secondAction: () -> Unit, state: MutableState<*>) {
        this.mode = 1
        this.flag = flag
        this.primary = firstAction
        this.secondary = secondAction
        this.state = state
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Any mode other than 0 takes the lottery branch, but the constructors only ever set 0 or
        // 1.
        when (mode) {
            0 -> {
                val order = primary as Order
                val extraState = secondary as MutableState<*>
                CardBlock {
                    ReviewSection(order, flag, state as MutableState<Boolean>, extraState as MutableState<MyReview?>)
                }
            }
            else -> {
                // The state must hold a non-null ShopLotteryInfo by the time this item composes,
                // or the cast fails.
                val value = state.value as ShopLotteryInfo
                ShopLotteryCard(value, flag, primary as () -> Unit, secondary as () -> Unit)
            }
        }
    }
}
