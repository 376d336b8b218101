/*
 * Defines two reusable composable lambdas, each drawing one rounded icon: a back arrow tinted with
 * the theme's onBackground colour, and a white filled heart. Because they are vals in an object,
 * each lambda is created once and the same instance is handed out on every use.
 */
package com.ixdanex.store.feature.wishlist

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowBack
import androidx.compose.material.icons.rounded.Favorite
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.ixdanex.store.ui.theme.Dimens

object `ComposableSingletons$WishlistScreenKt` {

    @androidx.compose.runtime.Composable
    private fun backIcon(): Unit =
        Icon(Icons.Rounded.ArrowBack, "返回", tint = MaterialTheme.colorScheme.onBackground)

    internal val lambda_1: @Composable () -> Unit = {
            backIcon()
        }

    @androidx.compose.runtime.Composable
    private fun unwishIcon(): Unit =
        Icon(Icons.Rounded.Favorite, "取消收藏", modifier = Modifier.padding(Dimens.gap6).size(18.dp), tint = Color.White)

    internal val lambda_2: @Composable () -> Unit = {
            unwishIcon()
        }
}
