/*
 * Configures navigation argument builders and navigation option builders, with an integer kind
 * choosing the branch. The receiver's type must match the kind, or the cast throws
 * ClassCastException. Kinds 0 to 3 give an argument the string type. Kinds 4, 6, 7, 10, 12, 13 and
 * 16 pop up to a route and pass the pop-up builder to a nested instance, and each nested kind
 * marks the pop inclusive.
 */
package app.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType
import androidx.navigation.PopUpToBuilder

/**
 * The receiver is typed Any?, so one class can serve both argument lambdas and option lambdas, and
 * the kind decides which cast is made.
 */
class NavActionBuilder(val kind: Int) : (Any?) -> Unit {
    override fun invoke(receiver: Any?) {
        when (kind) {
            0 -> {
                // Kinds 0 to 3 require a NavArgumentBuilder receiver.
                val builder = receiver as NavArgumentBuilder
                builder.type = NavType.StringType
            }
            1 -> {
                val builder = receiver as NavArgumentBuilder
                builder.type = NavType.StringType
                // Unlike kinds 0, 2 and 3, kind 1 also makes the argument nullable with a null
                // default after setting its type.
                builder.nullable = true
                builder.defaultValue = null
            }
            2 -> {
                val builder = receiver as NavArgumentBuilder
                builder.type = NavType.StringType
            }
            3 -> {
                val builder = receiver as NavArgumentBuilder
                builder.type = NavType.StringType
            }
            4 -> {
                // An inclusive pop to "splash" also removes that destination itself, not only the
                // destinations above it.
                val builder = receiver as NavOptionsBuilder
                // Kinds 4, 6, 7, 10, 12, 13 and 16 pass a route with a nested builder whose kind
                // casts to PopUpToBuilder.
                builder.popUpTo("splash", NavActionBuilder(5))
            }
            5 -> {
                val popUpToBuilder = receiver as PopUpToBuilder
                popUpToBuilder.inclusive = true
            }
            6 -> {
                val builder = receiver as NavOptionsBuilder
                // Kinds 6 and 7 both target "profile" and differ only in the nested kind they
                // pass, and both of those nested kinds set inclusive.
                builder.popUpTo("profile", NavActionBuilder(9))
            }
            7 -> {
                val builder = receiver as NavOptionsBuilder
                builder.popUpTo("profile", NavActionBuilder(8))
            }
            8 -> {
                val popUpToBuilder = receiver as PopUpToBuilder
                popUpToBuilder.inclusive = true
            }
            9 -> {
                val popUpToBuilder = receiver as PopUpToBuilder
                popUpToBuilder.inclusive = true
            }
            10 -> {
                val builder = receiver as NavOptionsBuilder
                builder.popUpTo("checkout", NavActionBuilder(11))
            }
            11 -> {
                val popUpToBuilder = receiver as PopUpToBuilder
                popUpToBuilder.inclusive = true
            }
            12 -> {
                val builder = receiver as NavOptionsBuilder
                builder.popUpTo("home", NavActionBuilder(14))
            }
            13 -> {
                val builder = receiver as NavOptionsBuilder
                // The route is passed as a pattern with its placeholder, so it has to match the
                // destination's declared route.
                builder.popUpTo("order_success/{orderId}", NavActionBuilder(15))
            }
            14 -> {
                val popUpToBuilder = receiver as PopUpToBuilder
                popUpToBuilder.inclusive = true
            }
            15 -> {
                val popUpToBuilder = receiver as PopUpToBuilder
                popUpToBuilder.inclusive = true
            }
            16 -> {
                val builder = receiver as NavOptionsBuilder
                builder.popUpTo("payment/{orderId}", NavActionBuilder(17))
            }
            else -> {
                // Kinds not listed, including 17 from kind 16, end here and set the flag; the else
                // branch must stay compatible with PopUpToBuilder.
                val popUpToBuilder = receiver as PopUpToBuilder
                popUpToBuilder.inclusive = true
            }
        }
    }
}
