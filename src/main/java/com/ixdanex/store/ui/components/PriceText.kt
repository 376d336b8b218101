/*
 * Draws a price as a row of yuan sign, whole-number part and smaller fractional part, all
 * baseline-aligned, with an optional struck-through original price after them. The price is
 * formatted once with priceText and then split at its first dot.
 */
package com.ixdanex.store.ui.components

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

import com.ixdanex.store.ui.theme.XiaoluTextStyles
import com.ixdanex.store.ui.theme.XiaoluTheme
import com.ixdanex.store.ui.util.priceText

import kotlin.text.substringAfter
import kotlin.text.substringBefore

@Composable
fun PriceText(
    price: Double, modifier: Modifier = Modifier, originalPrice: Double? = null,
    large: Boolean = false, color: Color = XiaoluTheme.extra.price,
) {
    val style = if (large) XiaoluTextStyles.priceLarge else XiaoluTextStyles.priceMedium
    val text = price.priceText()
    // With no dot, the integer part is the whole text and the decimal part is empty; a formatted
    // "12.5" would split into "12" and "5".
    val integerPart = text.substringBefore('.', text); val decimalPart = text.substringAfter('.', "")
    Row(modifier, verticalAlignment = Alignment.Bottom, horizontalArrangement = Arrangement.spacedBy(1.dp)) {
        // The sign is lifted a little above the shared baseline, by 3 dp for large prices and 1 dp
        // otherwise.
        Text("¥", Modifier.alignByBaseline().offset(y = if (large) (-3).dp else (-1).dp), color, style = XiaoluTextStyles.currency)
        Text(integerPart, Modifier.alignByBaseline(), color, style = style)
        // The dot is drawn with the fraction, at 68% of the main font size.
        if (decimalPart.isNotEmpty()) Text(".$decimalPart", Modifier.alignByBaseline(), color, style = style.copy(fontSize = style.fontSize * 0.68f))
        // The original price is hidden unless it is strictly higher than the current price.
        if (originalPrice != null && originalPrice > price) Text("¥" + originalPrice.priceText(), Modifier.alignByBaseline().offset(x = 4.dp), XiaoluTheme.extra.priceStrike, textDecoration = TextDecoration.LineThrough, style = XiaoluTextStyles.priceStrike)
    }
}
