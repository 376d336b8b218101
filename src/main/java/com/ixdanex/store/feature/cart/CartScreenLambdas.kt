/*
 * Holds two fixed composable lambdas: an 18 dp delete icon tinted with the theme's
 * onSurfaceVariant colour, and a row-scoped text label. Both are built once as object properties
 * with tracking off, so every use shares the same instance.
 */
package com.ixdanex.store.feature.cart

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ComposableSingletonsCartScreenKt {
    /**
     * The tint reads MaterialTheme when the icon composes, so it follows whatever theme surrounds
     * the place it is used.
     */
    internal val `lambda-1`: @Composable () -> Unit = composableLambdaInstance(
        2026749533,
        /* tracked = */
        false,
        @Composable {
            Icon(
                imageVector = Icons.Rounded.Delete,
                contentDescription = "删除",
                modifier = Modifier.size(18.dp),
                tint = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        },
    ) as @Composable () -> Unit

    /**
     * Typed with a RowScope receiver so it fits a RowScope content slot; the scope argument is
     * ignored and only the label is drawn.
     */
    internal val `lambda-2`: @Composable RowScope.() -> Unit = composableLambdaInstance(
        1114316637,
        /* tracked = */
        false,
        @Composable { _: RowScope ->
            Text(
                "去逛逛"
            )
        },
    ) as @Composable RowScope.() -> Unit
}
