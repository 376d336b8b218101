/*
 * Stateless placeholder composables for screens that are loading or have failed. ErrorState
 * centres an icon, a message and a Retry button that hands each tap to the caller's callback.
 * SkeletonDetail and SkeletonList lay out grey blocks that stand in for a detail page and a list
 * of rows. Both skeletons are built only from SkeletonBox, so every block shares the same clip and
 * gradient handling.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Refresh
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ui.theme.AppTheme
import ui.theme.Dimens

/**
 * Fills whatever space the caller's modifier allows and centres the content in it. The icon has a
 * null content description, so screen readers skip it and only the message and button are
 * announced.
 */
@Composable
fun ErrorState(
    text: String,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        // The fixed 32dp side padding keeps long, centre-aligned messages from running to the
        // screen edges. Dimens.spacing sets the gaps between icon, text and button.
        Column(
            modifier = Modifier.padding(horizontal = 32.dp),
            verticalArrangement = Arrangement.spacedBy(Dimens.spacing),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Icon(
                imageVector = Icons.Rounded.Refresh,
                contentDescription = null,
                modifier = Modifier.size(40.dp),
                tint = MaterialTheme.colorScheme.onSurfaceVariant,
            )
            Text(
                text = text,
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center,
            )
            Button(onClick = onRetry) {
                Text(text = "Retry")
            }
        }
    }
}

/**
 * Imitates a detail page: a full-width 320dp block with square corners, then padded text-line
 * placeholders.
 */
@Composable
fun SkeletonDetail(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(Dimens.spacing),
    ) {
        SkeletonBox(
            modifier = Modifier
                .fillMaxWidth()
                .height(320.dp),
            shape = RoundedCornerShape(0.dp),
        )
        // Explicit spacers give uneven gaps: smallSpacing between the two text lines, and
        // mediumSpacing before the final 72dp block. The 0.9 and 0.6 width fractions apply to the
        // width left after screen padding.
        Column(modifier = Modifier.padding(horizontal = Dimens.screenPadding)) {
            SkeletonBox(
                modifier = Modifier
                    .width(96.dp)
                    .height(26.dp),
                shape = RoundedCornerShape(6.dp),
            )
            Spacer(modifier = Modifier.height(Dimens.spacing))
            SkeletonBox(
                modifier = Modifier
                    .fillMaxWidth(0.9f)
                    .height(16.dp),
                shape = RoundedCornerShape(8.dp),
            )
            Spacer(modifier = Modifier.height(Dimens.smallSpacing))
            SkeletonBox(
                modifier = Modifier
                    .fillMaxWidth(0.6f)
                    .height(16.dp),
                shape = RoundedCornerShape(8.dp),
            )
            Spacer(modifier = Modifier.height(Dimens.mediumSpacing))
            SkeletonBox(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(72.dp),
                shape = RoundedCornerShape(Dimens.cornerRadius),
            )
        }
    }
}

/**
 * Draws count identical rows. A count of zero or less makes repeat run nothing, which leaves an
 * empty padded column. The modifier has no default, so every caller must pass one.
 */
@Composable
fun SkeletonList(
    modifier: Modifier,
    count: Int,
    avatarSize: Dp,
    showAvatar: Boolean = true,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.screenPadding),
        verticalArrangement = Arrangement.spacedBy(Dimens.spacing),
    ) {
        repeat(count) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // When showAvatar is false, both the avatar and its spacer are dropped, so the
                // text lines start right at the screen padding.
                if (showAvatar) {
                    SkeletonBox(
                        modifier = Modifier.size(avatarSize),
                        shape = RoundedCornerShape(Dimens.cornerRadius),
                    )
                    Spacer(modifier = Modifier.width(Dimens.spacing))
                }
                // weight(1f) gives the text column the width left after the avatar and spacer. The
                // line fractions then apply to that remainder. For example, with a 300dp row, a
                // 48dp avatar and 12dp spacing, the column gets 240dp, so the lines are about
                // 173dp, 108dp and 72dp wide.
                Column(modifier = Modifier.weight(1f)) {
                    SkeletonBox(
                        modifier = Modifier
                            .fillMaxWidth(0.72f)
                            .height(14.dp),
                        shape = RoundedCornerShape(7.dp),
                    )
                    Spacer(modifier = Modifier.height(Dimens.smallSpacing))
                    SkeletonBox(
                        modifier = Modifier
                            .fillMaxWidth(0.45f)
                            .height(12.dp),
                        shape = RoundedCornerShape(6.dp),
                    )
                    Spacer(modifier = Modifier.height(Dimens.smallSpacing))
                    SkeletonBox(
                        modifier = Modifier
                            .fillMaxWidth(0.3f)
                            .height(12.dp),
                        shape = RoundedCornerShape(6.dp),
                    )
                }
            }
        }
    }
}

/**
 * One grey placeholder block of a skeleton, clipped to shape and filled with the theme's
 * placeholder gradient.
 */
@Composable
fun SkeletonBox(modifier: Modifier, shape: Shape) {
    // Clipping comes before background so the gradient is painted only inside the shape; reversing
    // the two would fill the full rectangle. With no start or end given, linearGradient runs
    // diagonally across the box.
    Box(modifier = modifier.clip(shape).background(Brush.linearGradient(AppTheme.extra.placeholderGradient)))
}
