/*
 * Renders an order's merchant-only review block: a header row, then either an empty-state prompt
 * with a button or one entry per item in state.myReviews, and finally an optional prompt for items
 * still without a review. The composable keeps no state of its own and only writes into the two
 * MutableState holders the caller passes in. Setting showAddForm to true requests the new-review
 * form, and setting reviewTarget to a review requests the follow-up form for that review. Reading
 * and clearing both holders is left to the caller.
 */
package app.orderdetail

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.RateReview
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import app.model.MyReview
import app.model.Order
import ui.theme.Dimens

/**
 * 使用感受 / 评价区块：头部 Row + 空状态/评价列表/追加入口。
 */
@Composable
fun ReviewSection(
    state: Order,
    hasUnreviewedItems: Boolean,
    showAddForm: MutableState<Boolean>,
    reviewTarget: MutableState<MyReview?>
) {
    val myReviews = state.myReviews
    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
        Icon(
            imageVector = Icons.Rounded.RateReview,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.primary
        )
        Spacer(Modifier.width(Dimens.spaceMd))
        Text(
            text = "使用感受",
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.titleSmall,
            fontWeight = FontWeight.SemiBold
        )
        // The weighted spacer takes all leftover width, pushing the visibility note to the right
        // edge of the header.
        Spacer(Modifier.weight(1f))
        Text(
            text = "仅商家可见",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelSmall
        )
    }
    // With no reviews, this intro text and the full-width button stand in for the entries, and the
    // forEach below draws nothing.
    if (myReviews.isEmpty()) {
        Spacer(Modifier.height(Dimens.spaceSm))
        Text(
            text = "分享使用体验，帮助商家改进商品与服务。内容仅商家后台可见，不对外展示。",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall
        )
        Spacer(Modifier.height(Dimens.spaceXl))
        OutlinedButton(
            onClick = { showAddForm.value = true },
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(text = "分享我的使用感受")
        }
    }
    // Each review gets its own column with top padding, drawn in list order.
    myReviews.forEach { r ->
        Column(modifier = Modifier.padding(top = Dimens.spaceMd), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // Rating shown as filled and empty stars out of five
            val stars = "★".repeat(r.rating.coerceIn(0, 5)) + "☆".repeat((5 - r.rating).coerceIn(0, 5))
            Text(
                text = stars,
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.bodySmall
            )
            // Content that is empty or only whitespace skips both the text and its spacer.
            if (!r.content.isBlank()) {
                Spacer(Modifier.height(Dimens.spaceXxs))
                Text(
                    text = r.content,
                    color = MaterialTheme.colorScheme.onSurface,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            // A review that already has follow-up text shows it read-only. Otherwise a tappable
            // label stores this review in reviewTarget, which is how the caller learns which
            // review the follow-up belongs to.
            if (!r.followContent.isBlank()) {
                Spacer(Modifier.height(Dimens.spaceXs))
                Text(
                    text = "追加：" + r.followContent,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall
                )
            } else {
                Spacer(Modifier.height(Dimens.spaceXs))
                Text(
                    text = "追加感受",
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.labelLarge,
                    modifier = Modifier.clickable { reviewTarget.value = r }
                )
            }
        }
    }
    // Shown only with at least one review and hasUnreviewedItems; it opens the same form as the
    // empty-state button.
    if (myReviews.isNotEmpty() && hasUnreviewedItems) {
        Spacer(Modifier.height(Dimens.spaceMd))
        Text(
            text = "还有商品未写使用感受",
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.labelLarge,
            modifier = Modifier.clickable { showAddForm.value = true }
        )
    }
}
