/*
 * Draws a 24 dp heart icon whose shape, label and tint all depend on the wished flag.
 */
package com.ixdanex.store.feature.detail

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Favorite
import androidx.compose.material.icons.rounded.FavoriteBorder
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Holds no state and handles no clicks, so the caller owns the wished flag and any toggling.
 */
@Composable
internal fun WishIcon(wished: Boolean) {
    // When wished, the heart is filled and tinted primary, and otherwise it is outlined in
    // onSurfaceVariant. The content description switches between two fixed strings to match the
    // state.
    Icon(
        imageVector = if (wished) Icons.Rounded.Favorite else Icons.Rounded.FavoriteBorder,
        contentDescription = if (wished) "取消收藏" else "收藏",
        modifier = Modifier.size(24.dp),
        tint = if (wished) MaterialTheme.colorScheme.primary
        else MaterialTheme.colorScheme.onSurfaceVariant
    )
}
