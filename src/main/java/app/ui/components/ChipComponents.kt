/*
 * Draws a clickable rounded label whose look follows the selected flag: selected uses the primary
 * colors with no border, and unselected uses surfaceVariant colors with a one-dp outline.
 * Background and text colors are animated separately but with the same spring, so they shift
 * together when selected flips, while the border appears or vanishes at once.
 */
package app.ui.components

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import ui.theme.Dimens

object ChipComponents {
    @Composable
    fun Chip(
        text: String,
        selected:
        Boolean,
        onClick: () -> Unit,
        modifier: Modifier = Modifier
    ) {
        // Changing selected does not make the color jump: animateColorAsState keeps the current
        // value and springs toward the new target, and the label only names the animation for
        // tooling.
        val containerColor: Color by
        animateColorAsState(
            targetValue = if (selected) MaterialTheme.colorScheme.primary
            else MaterialTheme.colorScheme.surfaceVariant,
            animationSpec = spring(stiffness = 400f),
            label = "chipContainer"
        )
        val contentColor: Color by
        animateColorAsState(
            targetValue = if (selected) MaterialTheme.colorScheme.onPrimary
            else MaterialTheme.colorScheme.onSurfaceVariant,
            animationSpec = spring(stiffness = 400f),
            label = "chipContent"
        )
        Surface(
            onClick = onClick,
            modifier = modifier,
            shape = RoundedCornerShape(Dimens.cornerRadius),
            color = containerColor,
            border = if (!selected) {
                // The border is not animated, so it switches the moment selected changes while the
                // colors are still springing.
                BorderStroke(
                    1.dp,
                    MaterialTheme.colorScheme.outline
                )
            } else {
                null
            },
        ) {
            Text(
                text = text,
                color = contentColor,
            )
        }
    }
}
