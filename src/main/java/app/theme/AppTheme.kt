package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import ui.theme.ThemeColors

/** Reads the theme's colours inside a composition; the same colours as ui.theme.AppTheme. */
object AppTheme {
    @Composable
    @ReadOnlyComposable
    fun colors(): ThemeColors = ui.theme.AppTheme.colors
}
