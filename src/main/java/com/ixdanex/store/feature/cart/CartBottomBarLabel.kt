/*
 * Shows the bottom-bar label text with the selected quantity appended in parentheses.
 */
package com.ixdanex.store.feature.cart

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun RowScope.CartBottomBarLabel(selectedQuantity: Int) {
    Text("去结算($selectedQuantity)")
}
