/*
 * Holds fixed composable lambdas for the product detail screen, created once and reused rather
 * than rebuilt on each recomposition.
 */
package com.ixdanex.store.feature.detail

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Composable singletons for ProductDetailScreen.
 */
object ComposableSingletonsProductDetailScreenKt {
	/**
	 * Row-scoped label reading "add to cart".
	 */
	internal val lambda1: @Composable RowScope.() -> Unit = {
		Text(
			text = "加入购物车"
		)
	}

	/**
	 * Row-scoped label reading "buy now".
	 */
	internal val lambda2: @Composable RowScope.() -> Unit = {
		Text(
			text = "立即购买"
		)
	}

	/**
	 * Back-arrow icon tinted with the theme's onBackground colour, described as "back" for
	 * accessibility.
	 */
	internal val lambda3: @Composable () -> Unit = {
		Icon(
			imageVector = Icons.Rounded.ArrowBack,
			contentDescription = "返回",
			tint = MaterialTheme.colorScheme.onBackground
		)
	}
}
