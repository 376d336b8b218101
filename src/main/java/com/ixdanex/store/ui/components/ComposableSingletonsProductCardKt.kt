/*
 * Holds the add-to-cart icon as a single stored composable lambda, so the same content is reused
 * rather than recreated at each call site.
 */
package com.ixdanex.store.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * [ProductCard] 中“加入购物车”按钮的图标内容。
 */
object ComposableSingletonsProductCardKt {
    internal val `addToCartIcon` = @Composable {
        // Padding comes before size, so the glyph is 18dp with 6dp around it, for 30dp overall.
        Icon(
            modifier = Modifier.padding(6.dp).size(18.dp),
            imageVector = Icons.Rounded.Add,
            contentDescription = "加入购物车",
            tint = MaterialTheme.colorScheme.onPrimary,
        )
    }
}
