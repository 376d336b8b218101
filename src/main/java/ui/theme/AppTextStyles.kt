package ui.theme

import androidx.compose.ui.text.TextStyle
import com.ixdanex.store.ui.theme.XiaoluTextStyles

/**
 * Price and label styles of the other versions' screens, taken from the program's
 * XiaoluTextStyles: integer part 17sp (30sp large), currency sign 13sp, struck price 12sp, badges
 * and countdown 10sp.
 */
object AppTextStyles {
    val priceSymbol: TextStyle = XiaoluTextStyles.currency
    val priceInteger: TextStyle = XiaoluTextStyles.priceMedium
    val priceIntegerLarge: TextStyle = XiaoluTextStyles.priceLarge
    val priceValue: TextStyle = XiaoluTextStyles.priceLarge
    val priceOriginal: TextStyle = XiaoluTextStyles.priceStrike
    val badge: TextStyle = XiaoluTextStyles.badge
    val discountBadge: TextStyle = XiaoluTextStyles.badge
    val label: TextStyle = XiaoluTextStyles.badge
    val countdown: TextStyle = XiaoluTextStyles.badge

    @JvmField
    val buttonLabel: TextStyle = XiaoluTextStyles.currency
}
