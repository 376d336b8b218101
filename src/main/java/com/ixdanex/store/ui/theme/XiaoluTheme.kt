package com.ixdanex.store.ui.theme

import androidx.compose.runtime.Composable

/**
 * 快速访问扩展 palette 的静态点。
 */
object XiaoluTheme {
    val extra: XiaoluExtraColors
        @Composable
        get() = LocalXiaoluExtraColors.current
}
