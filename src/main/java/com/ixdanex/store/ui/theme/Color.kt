/*
 * Defines the brand and neutral color constants and builds four palettes from them: a Material 3
 * light and dark ColorScheme and a matching light and dark pair of XiaoluExtraColors for extra
 * semantic colors. The named constants mostly feed the light palettes, while the dark palettes use
 * their own literal colors. Every value is a top-level val, built once and shared by every reader.
 * A composable that reads LocalXiaoluExtraColors with no provider gets LightExtraColors, so the
 * dark extra colors appear only where a caller provides DarkExtraColors.
 */
package com.ixdanex.store.ui.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

// 品牌主色（橙 + 薄荷绿辅色）
val BrandOrange = Color(0xFFFF6A3D)
/**
 * Used only as brandSoft in LightExtraColors, not in either ColorScheme.
 */
val BrandOrangeDeep = Color(0xFFE8451F)
/**
 * Used only as the first stop of the light heroGradient.
 */
val BrandOrangeSoft = Color(0xFFFF9A5C)
/**
 * The light secondary role.
 */
val BrandTeal = Color(0xFF12A594)
/**
 * The last stop of the light teamGradient.
 */
val BrandTealDeep = Color(0xFF0E8074)
/**
 * Serves as light tertiary, light accent and the last heroGradient stop.
 */
val BrandAmber = Color(0xFFF5A524)
/**
 * Used only by the dark palettes, as dark tertiary and dark accent.
 */
val BrandAmberSoft = Color(0xFFFFC861)

// 中性色
val CreamWhite = Color(0xFFFFFBF8)
/**
 * Opaque white, used for light onPrimary, onSecondary, surface and discountInk.
 */
val CreamSurface = Color(0xFFFFFFFF)
val CreamVariant = Color(0xFFF6F0EC)
val InkBlack = Color(0xFF1A1613)
/**
 * Used only as the light onSurfaceVariant.
 */
val InkMuted = Color(0xFF6B5F58)

// 语义色
val DiscountRed = Color(0xFFE23D3D)
/**
 * Holds the same value as BrandTeal but is a separate constant, so changing one leaves the other
 * as it is.
 */
val SuccessGreen = Color(0xFF12A594)

/**
 * run only wraps the builder call, so the scheme is made once when this value first initializes.
 */
val LightColors: ColorScheme = run {
    // Any role not passed here keeps the lightColorScheme default, and surfaceTint repeats
    // primary.
    lightColorScheme(
        primary = BrandOrange,
        onPrimary = CreamSurface,
        primaryContainer = Color(0xFFFFE3D8),
        onPrimaryContainer = Color(0xFF3A1300),
        inversePrimary = Color(0xFFFFB59A),
        secondary = BrandTeal,
        onSecondary = CreamSurface,
        secondaryContainer = Color(0xFFCDF0EB),
        onSecondaryContainer = Color(0xFF062B27),
        tertiary = BrandAmber,
        onTertiary = Color(0xFF3A2600),
        tertiaryContainer = Color(0xFFFFEBC7),
        onTertiaryContainer = Color(0xFF3A2600),
        background = CreamWhite,
        onBackground = InkBlack,
        surface = CreamSurface,
        onSurface = InkBlack,
        surfaceVariant = CreamVariant,
        onSurfaceVariant = InkMuted,
        surfaceTint = BrandOrange,
        inverseSurface = Color(0xFF332E2B),
        inverseOnSurface = Color(0xFFF8EFEA),
        surfaceContainerLowest = Color(0xFFFFFFFF),
        surfaceContainerLow = Color(0xFFFDF8F5),
        surfaceContainer = Color(0xFFFAF4EF),
        surfaceContainerHigh = Color(0xFFF5EEE9),
        surfaceContainerHighest = Color(0xFFEFE7E1),
        outline = Color(0xFFEADFD8),
        outlineVariant = Color(0xFFF1E8E2),
        error = DiscountRed,
        onError = Color(0xFFFFFFFF),
        errorContainer = Color(0xFFFFDAD6),
        onErrorContainer = Color(0xFF410002),
        scrim = Color(0xFF000000)
    )
}

/**
 * The inverse roles mirror the light side: inversePrimary is the light primary, and
 * inverseOnSurface matches the light inverseSurface.
 */
val DarkColors: ColorScheme = run {
    // background and surface share one color here, and surfaceTint repeats primary.
    darkColorScheme(
        primary = Color(0xFFFF8A63),
        onPrimary = Color(0xFF4A1500),
        primaryContainer = Color(0xFF6E2A0D),
        onPrimaryContainer = Color(0xFFFFDBCF),
        inversePrimary = BrandOrange,
        secondary = Color(0xFF4FD1C5),
        onSecondary = Color(0xFF003731),
        secondaryContainer = Color(0xFF0B544B),
        onSecondaryContainer = Color(0xFFCDF0EB),
        tertiary = BrandAmberSoft,
        onTertiary = Color(0xFF402C00),
        tertiaryContainer = Color(0xFF5C4200),
        onTertiaryContainer = Color(0xFFFFEBC7),
        background = Color(0xFF121010),
        onBackground = Color(0xFFF2EDE9),
        surface = Color(0xFF121010),
        onSurface = Color(0xFFF2EDE9),
        surfaceVariant = Color(0xFF2A2523),
        onSurfaceVariant = Color(0xFFC9BDB6),
        surfaceContainerLowest = Color(0xFF0C0A0A),
        surfaceContainerLow = Color(0xFF1A1716),
        surfaceContainer = Color(0xFF1E1B1A),
        surfaceContainerHigh = Color(0xFF292524),
        surfaceContainerHighest = Color(0xFF342F2E),
        outline = Color(0xFF4A423E),
        outlineVariant = Color(0xFF332E2C),
        error = Color(0xFFFFB4AB),
        onError = Color(0xFF690005),
        errorContainer = Color(0xFF93000A),
        onErrorContainer = Color(0xFFFFDAD6),
        scrim = Color(0xFF000000),
        inverseSurface = Color(0xFFF2EDE9),
        inverseOnSurface = Color(0xFF332E2B),
        surfaceTint = Color(0xFFFF8A63)
    )
}

// 深色/浅色下商业模块共用的扩展语义色。
val LightExtraColors: XiaoluExtraColors = run {
    // In the Color(Long) ARGB form, surfaceOverlay has alpha E6 (about 90 percent) and surfaceTint
    // has alpha 99 (about 60 percent), so both let the content beneath show through.
    XiaoluExtraColors(
        brandSoft = BrandOrangeDeep,
        brandInk = Color(0xFFA89C95),
        discountInk = CreamSurface,
        discount = DiscountRed,
        accent = BrandAmber,
        success = SuccessGreen,
        heroGradient = listOf(BrandOrangeSoft, BrandOrange, BrandAmber),
        teamGradient = listOf(Color(0xFF3CC5B4), BrandTealDeep),
        surfaceOverlay = Color(0xE6FFFFFF),
        surfaceTint = Color(0x99FFFFFF),
        checkoutBarGradient = listOf(Color(0xFFF3EBE5), Color(0xFFE9DFD8))
    )
}

/**
 * Same fields as the light set but with darker gradients. Its surfaceTint alpha is 33, about 20
 * percent.
 */
val DarkExtraColors: XiaoluExtraColors = run {
    // heroGradient keeps three stops here and the other gradients keep two, matching the light
    // set.
    XiaoluExtraColors(
        brandSoft = Color(0xFFFF8A63),
        brandInk = Color(0xFF8A807A),
        discountInk = Color(0xFFFFFFFF),
        discount = Color(0xFFC7302B),
        accent = BrandAmberSoft,
        success = Color(0xFF4FD1C5),
        heroGradient = listOf(Color(0xFFB85A32), Color(0xFF9E3D1B), Color(0xFF7A4A0C)),
        teamGradient = listOf(Color(0xFF1E6E63), Color(0xFF0C4038)),
        surfaceOverlay = Color(0xE61E1B1A),
        surfaceTint = Color(0x33FFFFFF),
        checkoutBarGradient = listOf(Color(0xFF2A2523), Color(0xFF221E1D))
    )
}

// 默认提供浅色扩展色
val LocalXiaoluExtraColors: ProvidableCompositionLocal<XiaoluExtraColors> = staticCompositionLocalOf { LightExtraColors }
