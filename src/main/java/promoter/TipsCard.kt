/*
 * Renders a card with a bold title, four numbered tip lines and an optional caption. Only the
 * third tip depends on the data: it shows the commission rate as a whole percentage when the rate
 * is positive.
 */
package promoter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import ui.theme.Dimens

/**
 * The rate is expected as a fraction, so 0.1 is shown as 10%.
 */
class TipsCard(
    private val commissionRate: Double,
    private val caption: String,
) : Slot {
    @Composable
    override fun invoke() {
        Column(
            modifier = Modifier.padding(Dimens.cardPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                "推广说明",
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium,
            )

            // The same tipGap is used above the tips and above the caption.
            Spacer(Modifier.height(Dimens.tipGap))

            // The tip numbers are passed as literal strings, so inserting a tip means renumbering
            // the ones after it.
            TipLine("1", "把海报保存到相册，或直接「分享海报」发给好友，对方扫码进入下载页后安装示例商城 App。")
            TipLine("2", "好友首次打开 App 会自动记住你的推广码，登录后推广关系自动绑定。")
            // A positive rate is scaled by 100 in decimal form and truncated by toInt, e.g. 0.125 shows as
            // 12%. A zero or negative rate falls back to the generic wording.
            TipLine(
                "3",
                if (commissionRate > 0) {
                    "好友下单成交后，按 ${commissionRate.toBigDecimal().movePointRight(2).toInt()}% 计入你的佣金。"
                } else {
                    "佣金比例以商家后台设置为准。"
                },
            )
            TipLine("4", "可提现余额满额后联系商家客服申请提现，到账后在此处更新。")
            // isBlank also skips a caption that holds only whitespace, so no stray spacer or empty
            // text is drawn.
            if (!caption.isBlank()) {
                Spacer(Modifier.height(Dimens.tipGap))
                Text(
                    caption,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
        }
    }
}
