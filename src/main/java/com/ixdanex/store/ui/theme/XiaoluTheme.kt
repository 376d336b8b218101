/*
 * Wraps content in a theme where one dark flag picks both the Material color scheme and the
 * matching extra palette, which XiaoluTheme.extra reads back.
 */
package com.ixdanex.store.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

/**
 * 快速访问扩展 palette 的静态点。
 */
object XiaoluTheme {
    /**
     * Readable only during composition; returns the nearest provided palette.
     */
    val extra: XiaoluExtraColors
        @Composable
        get() = LocalXiaoluExtraColors.current
}

/** 应用主题：深/浅配色、圆角阶梯与扩展 palette。 */
@Composable
fun XiaoluTheme(darkTheme: Boolean, content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalXiaoluExtraColors provides if (darkTheme) DarkExtraColors else LightExtraColors) {
        MaterialTheme(
            colorScheme = if (darkTheme) DarkColors else LightColors,
            shapes = XiaoluShapes,
            content = content
        )
    }
}
