/*
 * Draws one coupon as a fixed-height row: a gradient stub on the left with the amount and
 * threshold, and a column on the right with title, scope, an expiry line and a bottom action row.
 * The function keeps no state of its own. Everything shown comes from the coupon and the flag
 * parameters, and the only outward effects are the two callbacks. Days until expiry are worked out
 * from the device's current date each time the card composes, so the warning can change from one
 * day to the next without the coupon changing. The action row shows exactly one of four branches,
 * checked in a fixed order.
 */
package app.coupon

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.model.Coupon
import app.model.CouponStatus
import app.payment.PriceFormatter
import app.ui.theme.AppTheme
import ui.theme.AppTextStyles
import ui.theme.Dimens
import java.time.LocalDate
import java.time.temporal.ChronoUnit

/**
 * 左侧渐变券面，右侧使用信息与操作区域。
 * [customContent] 不为空时优先显示在操作区域；
 * [selectable] 为 true 时显示单选按钮（[showRadio] 为 true）或状态标签；
 * [usable] 为 true 时显示使用按钮。
 */
@Composable
fun CouponCardContent(
    coupon: Coupon,
    usable: Boolean = true,
    onUsageClick: (() -> Unit)? = null,
    // 自定义右侧内容（优先级高于 usable/selectable）
    customContent: (@Composable () -> Unit)? = null,
    // 是否为单选选择模式
    selectable: Boolean = false,
    // 是否显示单选按钮，false 时显示状态标签
    showRadio: Boolean = false,
    // 是否被选中（配合 showRadio）
    radioSelected: Boolean = false,
    onUseClick: () -> Unit = {}
) {
    // The fixed 120dp height is what both children's fillMaxHeight resolves against, so the stub
    // and the info column always end up the same height.
    Row(
        modifier = Modifier.fillMaxWidth().height(120.dp),
        verticalAlignment = Alignment.Top
    ) {
        // 左侧渐变券卡
        Box(
            modifier = Modifier
                .width(104.dp)
                .fillMaxHeight()
                .background(
                    brush = Brush.linearGradient(AppTheme.extra.heroGradient),
                    shape = RoundedCornerShape(
                        topStart = Dimens.cornerRadius,
                        bottomStart = Dimens.cornerRadius
                    )
                ),
            contentAlignment = Alignment.Center
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Bottom alignment lines up the bottoms of the smaller currency symbol and the
                // larger amount text, so both sit on a common lower edge.
                Row(
                    verticalAlignment = Alignment.Bottom
                ) {
                    Text(
                        text = "¥",
                        style = AppTextStyles.priceSymbol,
                        color = Color.White
                    )
                    Text(
                        text = PriceFormatter.format(coupon.amount),
                        style = AppTextStyles.priceValue,
                        color = Color.White
                    )
                }
                Spacer(modifier = Modifier.height(Dimens.spacingSmall))
                // The same threshold text is reused further down as the selection-mode label for
                // coupons whose status is AVAILABLE.
                Text(
                    text = coupon.thresholdLabel(),
                    style = MaterialTheme.typography.bodySmall,
                    color = Color.White.copy(alpha = 0.9f)
                )
            }
        }

        // 右侧使用信息
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
                .padding(Dimens.padding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = coupon.title,
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.Bold,
                color = MaterialTheme.colorScheme.onSurface
            )
            Spacer(modifier = Modifier.height(Dimens.spacingMedium))
            Text(
                text = coupon.scope,
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
            Spacer(modifier = Modifier.height(Dimens.spacingSmall))
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A blank expiry string, whether empty or only whitespace, counts as no expiry.
                // weight(1f) gives this text all leftover width, which pushes the warning and the
                // usage link to the right edge, and maxLines keeps long dates from wrapping.
                Text(
                    text = if (coupon.expireDate.isBlank()) "长期有效" else "有效期至 ${coupon.expireDate}",
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    maxLines = 1,
                    modifier = Modifier.weight(1f)
                )

                // 到期预警
                val daysLeft = if (coupon.expireDate.isNotBlank()) {
                    try {
                        // LocalDate.parse accepts only ISO yyyy-MM-dd text. Any other format
                        // throws, falls into the catch, and yields -1, which hides the warning.
                        val expire = LocalDate.parse(coupon.expireDate)
                        // This counts whole days from today to the expiry date and is negative
                        // once the date has passed. For example, an expiry two days after today
                        // gives 2.
                        ChronoUnit.DAYS.between(LocalDate.now(), expire)
                    } catch (e: Exception) { -1L }
                } else -1L
                // The inclusive range 0..3 rejects past dates and the -1 fallback alike. The
                // warning also needs usable to be true, so coupons passed in with usable set to
                // false never show it.
                if (daysLeft in 0..3 && usable) {
                    // A value of 0 shows the expires-today text, and values from 1 to 3 show the
                    // remaining day count, so 2 reads as two days left.
                    Text(
                        text = if (daysLeft == 0L) "今天到期" else "仅剩 $daysLeft 天",
                        style = MaterialTheme.typography.labelSmall,
                        color = MaterialTheme.colorScheme.error
                    )
                    // This gap only appears together with the warning, and it adds to the usage
                    // link's own start padding.
                    Spacer(modifier = Modifier.width(Dimens.spacingLarge))
                }

                if (onUsageClick != null) {
                    // Because clickable comes before padding in the chain, the padded start area
                    // is also part of the tap target.
                    Text(
                        text = "使用说明",
                        style = MaterialTheme.typography.labelSmall,
                        color = MaterialTheme.colorScheme.primary,
                        modifier = Modifier
                            .clickable { onUsageClick() }
                            .padding(start = Dimens.spacingLarge)
                    )
                }
            }

            // 右侧操作区域
            Spacer(modifier = Modifier.weight(1f))
            // The weighted spacer just above takes up all free vertical space, which pins this
            // action row to the bottom of the column.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                when {
                    customContent != null -> {
                        // Custom content is placed inside an end-aligned Row, so anything it emits
                        // is laid out horizontally against the right edge.
                        customContent()
                    }
                    selectable -> {
                        // With onClick set to null the radio button only displays radioSelected
                        // and does not react to taps itself; the caller is expected to update
                        // radioSelected.
                        if (showRadio) {
                            // 显示单选按钮
                            RadioButton(
                                selected = radioSelected,
                                onClick = null
                            )
                        } else {
                            // 显示状态标签
                            val label = if (coupon.status != CouponStatus.AVAILABLE) {
                                // Any status other than AVAILABLE shows that status's own label
                                // instead of the threshold.
                                coupon.status.label
                            } else {
                                coupon.thresholdLabel()
                            }
                            Text(
                                text = label,
                                style = MaterialTheme.typography.labelLarge,
                                color = MaterialTheme.colorScheme.onSurfaceVariant
                            )
                        }
                    }
                    // This branch is reached only when customContent is null and selectable is
                    // false.
                    usable -> {
                        Button(
                            onClick = onUseClick,
                            shape = RoundedCornerShape(Dimens.buttonCorner),
                            contentPadding = PaddingValues(
                                horizontal = Dimens.paddingHorizontal,
                                vertical = Dimens.spacingLarge
                            )
                        ) {
                            Text("立即使用")
                        }
                    }
                    else -> {
                        // This is the fallback when the card is not usable. It shows the status
                        // label even when the status is AVAILABLE.
                        Text(
                            text = coupon.status.label,
                            style = MaterialTheme.typography.labelLarge,
                            color = MaterialTheme.colorScheme.onSurfaceVariant
                        )
                    }
                }
            }
        }
    }
}
