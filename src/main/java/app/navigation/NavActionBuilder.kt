package app.navigation

import Q.O_2
import Q.b0_2
import Q.h_2

/**
 * The kind picks the action, and each kind casts the receiver to its own type, so pairing a kind
 * with the wrong receiver throws ClassCastException.
 */
class NavActionBuilder(val kind: Int) : (Any?) -> Unit {
    override fun invoke(receiver: Any?) {
        when (kind) {
            0 -> {
                val builder = receiver as h_2
                builder.a()
            }
            1 -> {
                val builder = receiver as h_2
                builder.a()
                // Unlike kinds 0, 2 and 3, kind 1 also sets three fields on builder.a after
                // calling a().
                builder.a.a = true
                builder.a.d = null
                builder.a.b = true
            }
            2 -> {
                val builder = receiver as h_2
                builder.a()
            }
            3 -> {
                val builder = receiver as h_2
                builder.a()
            }
            4 -> {
                val builder = receiver as O_2
                // Kinds 4, 6, 7, 10, 12, 13 and 16 pass a route with a nested builder whose kind
                // casts to b0_2.
                builder.a("splash", NavActionBuilder(5))
            }
            5 -> {
                val popUpToBuilder = receiver as b0_2
                popUpToBuilder.a = true
            }
            6 -> {
                val builder = receiver as O_2
                builder.a("profile", NavActionBuilder(9))
            }
            7 -> {
                val builder = receiver as O_2
                builder.a("profile", NavActionBuilder(8))
            }
            8 -> {
                val popUpToBuilder = receiver as b0_2
                popUpToBuilder.a = true
            }
            9 -> {
                val popUpToBuilder = receiver as b0_2
                popUpToBuilder.a = true
            }
            10 -> {
                val builder = receiver as O_2
                builder.a("checkout", NavActionBuilder(11))
            }
            11 -> {
                val popUpToBuilder = receiver as b0_2
                popUpToBuilder.a = true
            }
            12 -> {
                val builder = receiver as O_2
                builder.a("home", NavActionBuilder(14))
            }
            13 -> {
                val builder = receiver as O_2
                builder.a("order_success/{orderId}", NavActionBuilder(15))
            }
            14 -> {
                val popUpToBuilder = receiver as b0_2
                popUpToBuilder.a = true
            }
            15 -> {
                val popUpToBuilder = receiver as b0_2
                popUpToBuilder.a = true
            }
            16 -> {
                val builder = receiver as O_2
                builder.a("payment/{orderId}", NavActionBuilder(17))
            }
            else -> {
                // Kinds not listed, including 17 from kind 16, end here and set the flag; the else
                // branch must stay compatible with b0_2.
                val popUpToBuilder = receiver as b0_2
                popUpToBuilder.a = true
            }
        }
    }
}
