/*
 * Passes the current dark-mode flag and a setter down through composition.
 */
package com.ixdanex.store.ui.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/** 主题开关控制器，供各页面切换深/浅主题。 */
class ThemeController(
    val darkTheme: Boolean,
    val setDark: (Boolean) -> Unit
)

/**
 * Reading this with no provider throws, so an ancestor must provide a ThemeController first.
 */
val LocalThemeController: ProvidableCompositionLocal<ThemeController> = staticCompositionLocalOf<ThemeController> { error("ThemeController 未提供") }
