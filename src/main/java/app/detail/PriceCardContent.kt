/*
 * Lays out a price card with a top row for the current price, a discount pill and a right-aligned
 * rating with sold count. A member-price row is added below only when AppTheme.memberPriceOf
 * returns non-null for the product and memberPrices. That row shows a level badge, the formatted
 * member price and the amount saved against the current price. Every value comes from the
 * constructor parameters; the class holds no state and writes nothing back.
 */
package app.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.components.PriceText
import app.ui.components.RatingStars
import ui.theme.AppTextStyles
import ui.theme.Dimens
import app.ui.theme.AppTheme
import app.model.Product
import app.ui.components.PriceFormatter
import util.StringUtils

/**
 * {@code PriceCardContent} - 价格卡片内容. Shows the current price, the higher original price when
 * discounted, and the member-specific price.
 */
internal class PriceCardContent(
  val product: Product,
  val memberPrices: Map<String, Double>,
  val currentPrice: Double,
  val originalPrice: Double
) {

  /** Show the current price, the higher original price when discounted, and the member price. */
  @Composable
  fun Content() {
    Column(
        modifier = Modifier.padding(Dimens.cardPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {
      Row(
          modifier = Modifier.fillMaxWidth(),
          horizontalArrangement = Arrangement.Start,
          verticalAlignment = Alignment.Bottom) {
            // 当前价与原价。
            PriceText(currentPrice, emphasized = true, originalPrice = originalPrice)
            // Strict comparison: equal prices such as 99.0 and 99.0 show no pill, and only a
            // higher original price does.
            if (originalPrice > currentPrice) {
              Spacer(Modifier.width(Dimens.spacerWidth))
              ProductDetailComposables.discountPill(currentPrice, originalPrice)
            }
            // The weighted spacer takes all remaining width, which pushes the rating to the row's
            // end whether or not the pill is shown.
            Spacer(Modifier.weight(1f))
            // 评分与已售数量。
            RatingStars(
                rating = product.rating,
                modifier = Modifier.padding(bottom = Dimens.smallPadding),
                soldCount = product.sold)
          }
      // 会员价（若有）：无会员价则不展示。
      val memberPrice = AppTheme.memberPriceOf(product, memberPrices)
      // The lookup rule lives in memberPriceOf; a null result hides the badge, the member price
      // and the saving together.
      if (memberPrice != null) {
        // The saving is floored at zero: a current price of 100.0 with a member price of 88.5
        // gives 11.5, while 80.0 against 85.0 gives 0.0 rather than a negative amount.
        val saved = (currentPrice - memberPrice).let { if (it < 0.0) 0.0 else it }
        Spacer(Modifier.height(Dimens.spacerHeight))
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically) {
              // 会员等级徽标。
              Box(
                  modifier =
                      Modifier.background(
                              AppTheme.colors().surfaceColor, RoundedCornerShape(6.dp))
                          .padding(horizontal = Dimens.smallPadding, vertical = 2.dp),
                  contentAlignment = Alignment.TopStart) {
                    val levelName = product.memberLevelName
                    // A blank level name falls back to the fixed member-price label, so the badge
                    // never renders empty.
                    Text(
                        text = if (StringUtils.isBlankText(levelName)) "会员价" else levelName,
                        color = AppTheme.colors().textColor,
                        style = AppTextStyles.label)
                  }
              Spacer(Modifier.width(Dimens.spacerWidth))
              Text(
                  text = "¥" + PriceFormatter.format(memberPrice),
                  color = AppTheme.colors().priceColor,
                  fontWeight = FontWeight.Black,
                  style = MaterialTheme.typography.titleSmall)
              Spacer(Modifier.width(Dimens.spacerWidth))
              // Uses the clamped saving, so this label never shows a negative number.
              Text(
                  text = "会员立省 ¥" + PriceFormatter.format(saved),
                  color = MaterialTheme.colorScheme.onSurfaceVariant,
                  style = MaterialTheme.typography.labelSmall)
            }
      }
    }
  }
}
