/*
 * Lays out one membership level as a full-width row with two columns. The weighted left column
 * holds the level's title line, status marker and requirement text, and the right column holds its
 * discount label. Every value comes straight from the MemberLevel passed in. Spacing and corner
 * sizes come from Dimens, and colors come from MaterialTheme plus LocalExtraColors for the reached
 * marker.
 */
package feature.member.ui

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
import text.PriceFormatter
import app.model.MemberLevel
import ui.theme.Dimens
import app.ui.theme.LocalExtraColors

/**
 * Invoking the instance from a composable draws the row, and it keeps no state beyond level.
 */
class LevelRowContent(
    val level: MemberLevel
) {
    @Composable
    operator fun invoke() {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.paddingHorizontal, vertical = Dimens.paddingVertical),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1f lets the left column take all the width the right column does not need,
            // which pushes the discount column to the end edge.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Falls back to name when code is blank, so a level without a code shows its
                    // name twice, once bold here and once in the next Text.
                    Text(
                        text = if (level.code.isBlank()) level.name else level.code,
                        color = MaterialTheme.colorScheme.onSurface,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleSmall
                    )
                    Spacer(modifier = Modifier.width(Dimens.spacingSmall))
                    Text(
                        text = level.name,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.labelSmall
                    )
                    // Only one marker shows and current takes precedence, so a level that is both
                    // current and reached gets the filled badge, not the reached text.
                    if (level.current) {
                        Spacer(modifier = Modifier.width(Dimens.spacingSmall))
                        Box(
                            modifier = Modifier
                                .background(
                                    color = MaterialTheme.colorScheme.primary,
                                    shape = RoundedCornerShape(Dimens.cornerSmall)
                                )
                                .padding(horizontal = 8.dp, vertical = 1.dp),
                            contentAlignment = Alignment.TopStart
                        ) {
                            Text(
                                text = "当前",
                                color = MaterialTheme.colorScheme.onPrimary,
                                style = MaterialTheme.typography.labelSmall
                            )
                        }
                    } else if (level.reached) {
                        // A level that is reached but not current shows a plain text marker in the
                        // extra success color instead of a badge.
                        Spacer(modifier = Modifier.width(Dimens.spacingSmall))
                        Text(
                            text = "已达成",
                            color = LocalExtraColors.current.success,
                            style = MaterialTheme.typography.labelSmall
                        )
                    }
                }
                Spacer(modifier = Modifier.height(Dimens.spacingTiny))
                // Threshold goes through PriceFormatter, and the coupon suffix appears only for a
                // positive monthlyCoupons. A count of 0 or less leaves just the threshold, while 3
                // appends the monthly count of 3.
                Text(
                    text = "累计消费满 ¥${PriceFormatter.format(level.threshold)}" +
                        if (level.monthlyCoupons > 0) " · 每月 ${level.monthlyCoupons} 张券" else "",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelSmall
                )
            }
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End
            ) {
                // A blank discountLabel is replaced by a fixed no-discount text, so the right
                // column is never empty.
                Text(
                    text = if (level.discountLabel.isBlank()) "无折扣" else level.discountLabel,
                    color = MaterialTheme.colorScheme.primary,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleSmall
                )
                Text(
                    text = "会员价",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelSmall
                )
            }
        }
    }
}
