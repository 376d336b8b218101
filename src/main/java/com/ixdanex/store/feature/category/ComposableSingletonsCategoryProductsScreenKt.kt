package com.ixdanex.store.feature.category

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

/** 返回按钮图标，无需状态捕获，提取为单例避免每次重组创建新 lambda。 */
internal val lambda1: @Composable () -> Unit = {
    val icon = Icons.Rounded.ArrowBack
    Icon(
        imageVector = icon,
        contentDescription = "返回",
        tint = MaterialTheme.colorScheme.onBackground
    )
}
