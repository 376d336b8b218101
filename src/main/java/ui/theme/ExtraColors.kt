/*
 * Holds the colours that the Material scheme has no slot for. As a data class it compares, hashes
 * and copies all eleven fields; the three gradient fields are lists, compared by their contents.
 */
package ui.theme

import androidx.compose.ui.graphics.Color

public data class ExtraColors(
    public val price: Color,
    public val priceStrike: Color,
    public val discount: Color,
    public val discountContainer: Color,
    public val rating: Color,
    public val success: Color,
    public val heroGradient: List<Color>,
    public val coolGradient: List<Color>,
    public val glass: Color,
    public val glassBorder: Color,
    public val placeholderGradient: List<Color>
) {
    /**
     * Output starts with the prefix "XiaoluExtraColors(" instead of the class name. The fields
     * follow in declaration order, and the gradient lists print through their own toString, e.g.
     * "[Color(...), Color(...)]".
     */
    override fun toString(): String =
        StringBuilder("XiaoluExtraColors(price=")
            .append(this.price.toString())
            .append(", priceStrike=")
            .append(this.priceStrike.toString())
            .append(", discount=")
            .append(this.discount.toString())
            .append(", discountContainer=")
            .append(this.discountContainer.toString())
            .append(", rating=")
            .append(this.rating.toString())
            .append(", success=")
            .append(this.success.toString())
            .append(", heroGradient=")
            .append(this.heroGradient)
            .append(", coolGradient=")
            .append(this.coolGradient)
            .append(", glass=")
            .append(this.glass.toString())
            .append(", glassBorder=")
            .append(this.glassBorder.toString())
            .append(", placeholderGradient=")
            .append(this.placeholderGradient)
            .append(")")
            .toString()
}
