package app.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import ui.theme.ExtraColors
import ui.theme.ThemeColors

/** The extended palette, under the name the member screens import. */
val LocalExtraColors: ProvidableCompositionLocal<ExtraColors> = ui.theme.LocalExtraColors

/** Reads the theme's colours inside a composition; the same colours as ui.theme.AppTheme. */
object AppTheme {
    val extra: ExtraColors
        @Composable
        @ReadOnlyComposable
        get() = ui.theme.AppTheme.extra

    val extraColors: ThemeColors
        @Composable
        @ReadOnlyComposable
        get() = ui.theme.AppTheme.colors

    val extendedColors: ThemeColors
        @Composable
        @ReadOnlyComposable
        get() = ui.theme.AppTheme.colors

    @Composable
    @ReadOnlyComposable
    fun colors(): ThemeColors = ui.theme.AppTheme.colors

    /** Asks for the notification permission; set by whoever holds the permission launcher. */
    var permissionRequest: (() -> Unit)? = null
}

/** Elevations of the order-detail screen: its action bar and its cards. */
object AppColors {
    val elevation = ui.theme.AppColors.barElevation
    val cardElevation = ui.theme.AppColors.cardElevation
}
