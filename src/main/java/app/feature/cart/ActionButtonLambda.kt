/*
 * Renders one of eight variants, chosen by selector, all sharing the same string state. Most
 * branches are TextButtons. Each pairs an action object, built from that state and a fixed number,
 * with button content taken from another feature's composable singletons. Selector 5 shows only a
 * text label that follows the current state value.
 */
package app.feature.cart

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.aftersale.OrdersComposables
import app.aftersale.OrdersScreenKt
import app.coupon.CouponComposables2
import app.orderdetail.ComposableSingletons
import app.orderdetail.StateSetAction
import app.ui.actions.StateUpdateAction
import feature.settings.SettingsLambdas

/**
 * state is passed to every action object and read directly by branch 5; selector is fixed for the
 * lifetime of the instance.
 */
class ActionButtonLambda(
    private val  state: MutableState<String>,
    private val  selector: Int
    ) {

    @Composable
    operator fun invoke() {
// Any selector outside 0 to 6, for example 7 or -1, falls through to the else branch.
when (selector)
{ 0 -> TextButton(remember { StateUpdateAction(state, 6) }, content = CartComposables.cartLambda1)
1 -> TextButton(remember { StateUpdateAction(state, 7) }, content = CartComposables.cartLambda2)
2 -> TextButton(remember { StateUpdateAction(state, 9) }, content = CouponComposables2.textButtonContent)
3 -> TextButton(remember { StateUpdateAction(state, 26) }, content = ComposableSingletons.orderDetailLambda12)
4 -> TextButton(remember { StateSetAction(state, 0) }, content = ComposableSingletons.orderDetailLambda08)
5 -> {
    // The list is read but not used here.
    val reasons: List<*> = OrdersScreenKt.refundReasons
    // Label depends on the selected invoice type.
    val label2: String = if (state.value == "COMPANY") "企业名称" else "发票抬头"
    Text(
        text = label2
    )
}

6 -> TextButton(remember { StateSetAction(state, 12) }, content = OrdersComposables.ordersTextButtonContent)
else -> TextButton(remember { StateSetAction(state, 18) }, content = SettingsLambdas.cancelLambda)
}
}
}
