/*
 * Renders a card of promoter figures read from one PromoterInfo: a bold title, then three rows
 * that each hold two StatCell entries. The order count is shown as a plain number, while the five
 * money fields go through PriceFormatter.format and get a ¥ prefix. The card keeps no state of its
 * own and reads the fields again on each composition.
 */
package promoter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import app.model.PromoterInfo
import text.PriceFormatter
import ui.theme.Dimens

/**
 * The stats value is fixed at construction, so a card built once keeps showing the same figures.
 */
class StatsCard(private val stats: PromoterInfo) : Slot {
    @Composable
    override fun invoke() {
        // Cells are stacked top to bottom and start-aligned under the title, inside one padded
        // column.
        Column(
            modifier = Modifier.padding(Dimens.cardPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Section title
            Text(
                "推广业绩",
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium,
            )

            // The gap above the first row comes from sectionGap, while the gaps between rows come
            // from rowGap.
            Spacer(Modifier.height(Dimens.sectionGap))

            // First row of stats
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(Dimens.rowGap),
            ) {
                // Each cell in a row gets weight 1f, so the two cells split the width left over
                // after the rowGap spacing equally.
                StatCell(
                    label = "推广订单",
                    value = "${stats.orderCount}",
                    modifier = Modifier.weight(1f),
                )
                // The ¥ sign is added here rather than by the formatter, and the same pattern is
                // used for every money cell.
                StatCell(
                    label = "推广销售额",
                    value = "¥${PriceFormatter.format(stats.sales)}",
                    modifier = Modifier.weight(1f),
                )
            }

            // Using rowGap here makes the vertical space between rows match the horizontal space
            // between cells.
            Spacer(Modifier.height(Dimens.rowGap))

            // Second row of stats
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(Dimens.rowGap),
            ) {
                // This is the only cell of the six that passes highlighted = true.
                StatCell(
                    label = "可提现",
                    value = "¥${PriceFormatter.format(stats.available)}",
                    modifier = Modifier.weight(1f),
                    highlighted = true,
                )
                StatCell(
                    label = "已结算",
                    value = "¥${PriceFormatter.format(stats.settled)}",
                    modifier = Modifier.weight(1f),
                )
            }

            Spacer(Modifier.height(Dimens.rowGap))

            // Third row of stats
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(Dimens.rowGap),
            ) {
                // The frozen field is shown in the third row, next to the withdrawn total.
                StatCell(
                    label = "提现处理中",
                    value = "¥${PriceFormatter.format(stats.frozen)}",
                    modifier = Modifier.weight(1f),
                )
                StatCell(
                    label = "已提现",
                    value = "¥${PriceFormatter.format(stats.withdrawn)}",
                    modifier = Modifier.weight(1f),
                )
            }
        }
    }
}
