/*
 * Bundles the theme's extra semantic colours. The derived colours are getters over the stored
 * fields rather than separate values.
 */
package com.ixdanex.store.ui.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/** 商业模块的扩展语义色（LightExtraColors / DarkExtraColors）。 */
@Immutable
data class XiaoluExtraColors(
    val brandSoft: Color,
    val brandInk: Color,
    val discountInk: Color,
    val discount: Color,
    val accent: Color,
    val success: Color,
    val heroGradient: List<Color>,
    val teamGradient: List<Color>,
    val surfaceOverlay: Color,
    val surfaceTint: Color,
    val checkoutBarGradient: List<Color>
) {
    /** 价格用折扣红，划线原价用弱化的品牌墨色。 */
    val price: Color get() = discount
    /**
     * priceStrike reads brandInk directly, so changing brandInk also changes struck prices.
     */
    val priceStrike: Color get() = brandInk
    /**
     * discountContainer is discount at 12% alpha. It is recomputed on each read, so it follows
     * whichever discount colour the palette holds.
     */
    val discountContainer: Color get() = discount.copy(alpha = 0.12f)
}
