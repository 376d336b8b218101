/*
 * Defines the app's light Material colour scheme and a second set of extra colours for prices,
 * ratings, gradients and glass effects. The extra set is exposed through a static composition
 * local, with the light set as its default. AppColors re-exports that local, a composable getter
 * for the current value, and fixed elevations for cards and bars.
 */
package ui.theme

import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import com.ixdanex.store.ui.theme.Elevation

/**
 * surfaceTint repeats primary, and onTertiary and onTertiaryContainer share one value; each entry
 * is its own literal, so changing one does not change the others.
 */
internal val LightColorScheme = lightColorScheme(
    primary = Color(0xFFFF6A3D),
    onPrimary = Color(0xFFFFFFFF),
    primaryContainer = Color(0xFFFFE3D8),
    onPrimaryContainer = Color(0xFF3A1300),
    inversePrimary = Color(0xFFFFB59A),
    secondary = Color(0xFF12A594),
    onSecondary = Color(0xFFFFFFFF),
    secondaryContainer = Color(0xFFCDF0EB),
    onSecondaryContainer = Color(0xFF062B27),
    tertiary = Color(0xFFF5A524),
    onTertiary = Color(0xFF3A2600),
    tertiaryContainer = Color(0xFFFFEBC7),
    onTertiaryContainer = Color(0xFF3A2600),
    background = Color(0xFFFFFBF8),
    onBackground = Color(0xFF1A1613),
    surface = Color(0xFFFFFFFF),
    onSurface = Color(0xFF1A1613),
    surfaceVariant = Color(0xFFF6F0EC),
    onSurfaceVariant = Color(0xFF6B5F58),
    surfaceTint = Color(0xFFFF6A3D),
    inverseSurface = Color(0xFF332E2B),
    inverseOnSurface = Color(0xFFF8EFEA),
    error = Color(0xFFE23D3D),
    onError = Color(0xFFFFFFFF),
    errorContainer = Color(0xFFFFDAD6),
    onErrorContainer = Color(0xFF410002),
    outline = Color(0xFFEADFD8),
    outlineVariant = Color(0xFFF1E8E2),
    scrim = Color(0xFF000000),
    surfaceContainer = Color(0xFFFAF4EF),
    surfaceContainerHigh = Color(0xFFF5EEE9),
    surfaceContainerHighest = Color(0xFFEFE7E1),
    surfaceContainerLow = Color(0xFFFDF8F5),
    surfaceContainerLowest = Color(0xFFFFFFFF),
)

/**
 * rating repeats tertiary, success repeats secondary, and discountContainer repeats error from the
 * scheme above. These are copied literals, so a change to the scheme must be made here too to keep
 * them matching.
 */
internal val LightExtraColors = ExtraColors(
    price = Color(0xFFE8451F),
    priceStrike = Color(0xFFA89C95),
    discount = Color(0xFFFFFFFF),
    discountContainer = Color(0xFFE23D3D),
    rating = Color(0xFFF5A524),
    success = Color(0xFF12A594),
    heroGradient = listOf(
        Color(0xFFFF9A5C),
        Color(0xFFFF6A3D),
        Color(0xFFF5A524)
    ),
    coolGradient = listOf(
        Color(0xFF3CC5B4),
        Color(0xFF0E8074)
    ),
    glass = Color(0xE6FFFFFF),
    glassBorder = Color(0x99FFFFFF),
    placeholderGradient = listOf(
        Color(0xFFF3EBE5),
        Color(0xFFE9DFD8)
    ),
)

/**
 * When no provider sits above a reader, this falls back to LightExtraColors. Because the local is
 * static, supplying a new value recomposes the whole subtree under the provider instead of only
 * its readers.
 */
internal val LocalExtraColors = staticCompositionLocalOf<ExtraColors> { LightExtraColors }

/**
 * The other versions' colour and elevation constants. Elevations follow the program's
 * (com.ixdanex.store.ui.theme.Elevation): cards raised, bars at sheet level.
 */
object AppColors {
    /**
     * Points to the same local as LocalExtraColors, so providing through either one affects
     * readers of both.
     */
    val LOCAL_EXTRA_COLORS: ProvidableCompositionLocal<ExtraColors> = LocalExtraColors

    /**
     * Readable only during composition; it returns whatever the nearest provider supplies, or the
     * light default.
     */
    val extra: ExtraColors
        @Composable
        @ReadOnlyComposable
        get() = LocalExtraColors.current

    /**
     * The two card values are both Elevation.raised, so changing the shadow alone means giving it
     * its own value.
     */
    val cardElevation = Elevation.raised
    val cardShadowElevation = Elevation.raised
    val barElevation = Elevation.sheet
    val bottomBarElevation = Elevation.sheet
}
