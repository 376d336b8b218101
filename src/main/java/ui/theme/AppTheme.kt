package ui.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

/**
 * Named colours the other versions' screens read through AppTheme. Each is a slot of the current
 * Material scheme or of ExtraColors; the pairs match the program's screens (its countdown pill is
 * discount on discountContainer, its badges onPrimary on primary).
 */
class ThemeColors(scheme: ColorScheme, extra: ExtraColors) {
    val primary: Color = scheme.primary
    val success: Color = extra.success
    val discount: Color = extra.discount
    val discountContainer: Color = extra.discountContainer
    val onDiscountContainer: Color = extra.discount
    val countdownBackground: Color = extra.discountContainer
    val countdownContent: Color = extra.discount
    val badgeContainer: Color = scheme.primary
    val badgeContent: Color = scheme.onPrimary

    /** Member-price badge: amber container, like the rating colour. */
    val badgeBackground: Color = scheme.tertiaryContainer
    val badgeText: Color = scheme.onTertiaryContainer
    val surfaceColor: Color = scheme.tertiaryContainer
    val textColor: Color = scheme.onTertiaryContainer
    val priceColor: Color = extra.price
    val accent: Color = extra.rating
    val muted: Color = extra.priceStrike
    val overlay: Color = extra.glass
    val overlayBorder: Color = extra.glassBorder
}

/** Reads the theme's colours inside a composition. */
object AppTheme {
    val extra: ExtraColors
        @Composable
        @ReadOnlyComposable
        get() = LocalExtraColors.current

    val extraColors: ExtraColors
        @Composable
        @ReadOnlyComposable
        get() = LocalExtraColors.current

    val colors: ThemeColors
        @Composable
        @ReadOnlyComposable
        get() = ThemeColors(MaterialTheme.colorScheme, LocalExtraColors.current)

    val extendedColors: ThemeColors
        @Composable
        @ReadOnlyComposable
        get() = colors

    @Composable
    @ReadOnlyComposable
    fun colors(): ThemeColors = colors

    @Composable
    @ReadOnlyComposable
    fun extendedColors(): ThemeColors = colors
}
