/*
 * Draws a rounded back-arrow icon tinted with the theme's onBackground color and described for
 * accessibility; it handles no clicks itself.
 */
package com.ixdanex.store.feature.payment

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

@Composable
fun PaymentBackIcon() {
    Icon(
        imageVector = Icons.Rounded.ArrowBack,
        contentDescription = "返回",
        tint = MaterialTheme.colorScheme.onBackground,
    )
}
