/*
 * Shows a cart count in a row, capping the text at 99+; for example 150 displays as 99+, while 99
 * displays as 99.
 */
package com.ixdanex.store.feature.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal class CartCountText(private val cartCount: Int) {
    @Composable
    operator fun RowScope.invoke() {
        Text(
            text = if (cartCount > 99) "99+" else cartCount.toString(),
        )
    }
}
