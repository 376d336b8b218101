/*
 * Draws a loading placeholder by sweeping a three-stop gradient diagonally across a box filled in
 * the given shape. An infinite transition drives progress from -1 to 2, and every new value
 * recomputes the gradient's start and end offsets. The stop colors come from the current Material
 * color scheme's surface containers, so the shimmer follows the active theme.
 */
package com.ixdanex.store.ui.components

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Shape
import com.ixdanex.store.ui.theme.Dimens

@Composable
fun ShimmerBox(modifier: Modifier = Modifier, shape: Shape = RoundedCornerShape(Dimens.cardRadius)) {
    val transition = rememberInfiniteTransition(label = "shimmer")
    // Linear easing gives a constant sweep speed, and Restart jumps straight back to -1 after each
    // 1200 ms cycle instead of reversing.
    val progress by transition.animateFloat(
        initialValue = -1f,
        targetValue = 2f,
        animationSpec = infiniteRepeatable(tween(1200, easing = LinearEasing), RepeatMode.Restart),
        label = "shimmerProgress"
    )
    Box(
        modifier
            .background(
                Brush.linearGradient(
                    colors = listOf(
                        MaterialTheme.colorScheme.surfaceContainerHigh,
                        MaterialTheme.colorScheme.surfaceContainerLowest,
                        MaterialTheme.colorScheme.surfaceContainerHigh
                    ),
                    start = Offset(progress * 600f, 0f),
                    end = Offset(progress * 600f + 300f, 300f)
                ),
                shape
            )
    )
}
