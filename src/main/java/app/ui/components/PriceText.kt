/*
 * Renders a price as a row of text pieces: a currency symbol, the integer part and an optional
 * smaller decimal part, followed by an optional struck-through original price. The amount is
 * formatted once by PriceFormatter and split at its first dot, and every piece is aligned on a
 * shared baseline inside one Row.
 */
package app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import text.PriceFormatter
import ui.theme.AppColors
import ui.theme.AppTextStyles

/**
 * 头部小、整数大、小数稍小。原价：中划线。
 * large = true 时整数使用大号样式。
 */
@Composable
fun PriceText(
    price: Double,
    modifier: Modifier = Modifier,
    originalPrice: Double? = null,
    large: Boolean = false,
    /** 默认取主题扩展色中的价格色 */
    color: Color = AppColors.LOCAL_EXTRA_COLORS.current.price,
) {
    val intSize = if (large) AppTextStyles.priceIntegerLarge else AppTextStyles.priceInteger

    val formatted = PriceFormatter.format(price)
    // The string is split at the first '.'; when there is no dot, intPart is the whole string and
    // decPart falls back to empty, so the decimal Text below is skipped.
    val intPart = formatted.substringBefore('.')
    val decPart = formatted.substringAfter('.', "")

    Row(modifier = modifier, verticalAlignment = Alignment.Bottom, horizontalArrangement = Arrangement.spacedBy(1.dp)) {
        Text(
            text = "¥",
            color = color,
            style = AppTextStyles.priceSymbol,
            modifier = Modifier.alignByBaseline().offset(y = if (large) (-3).dp else (-1).dp),
        )
        Text(text = intPart,  color = color, style = intSize, modifier = Modifier.alignByBaseline())
        if (decPart.isNotEmpty()) {
            // Decimals use 68% of the integer font size, so a 20sp integer gives 13.6sp decimals;
            // the dot is kept in this piece so it shrinks along with the digits.
            val decSize = intSize.copy(fontSize = intSize.fontSize * 0.68f)
            Text(text = ".$decPart", color = color, style = decSize, modifier = Modifier.alignByBaseline())
        }
        // Only a strictly higher original price is drawn; an equal or lower value, or null, adds
        // nothing to the row.
        if (originalPrice != null && originalPrice > price) {
            Text(
                text = "¥${PriceFormatter.format(originalPrice)}",
                color = AppColors.LOCAL_EXTRA_COLORS.current.priceStrike,
                style = AppTextStyles.priceOriginal,
                textDecoration = TextDecoration.LineThrough,
                modifier = Modifier.alignByBaseline().offset(x = 4.dp),
            )
        }
    }
}
