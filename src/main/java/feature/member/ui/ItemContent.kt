/*
 * Draws one entry chosen by kind: 0 casts target to MemberInfo for MemberHero, and any other value
 * casts it to Coupon and shows a claim-status label.
 */
package feature.member.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.model.Coupon
import app.model.MemberInfo

class ItemContent(
    val target: Any?,
    val kind: Int
) {
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                MemberHero(target as MemberInfo)
                return
            }

            else -> {}
        }
        val coupon = target as Coupon
        Text(
            text = when {
                // Claimed wins over soldOut when both are true.
                coupon.claimed -> "已领取"
                coupon.soldOut -> "已领完"
                else -> "立即领取"
            },
            style = MaterialTheme.typography.labelMedium
        )
    }
}
