/*
 * Draws a full-screen gradient splash with a translucent rounded square, a title and a subtitle,
 * followed by either a three-dot loading row or an error message with a retry button. Two
 * Animatables for scale and alpha are passed to SplashAnimationEffect, which is launched once, and
 * the content column reads their current values when it draws. An infinite transition separately
 * drives a breathing scale for the square and a phase for the dots. DismissEffect gets onFinished
 * and the showError state, and it is launched again each time retryKey changes.
 */
package feature.splash

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import ui.theme.AppColors
import ui.theme.Dimens

@Composable
fun SplashScreen(onFinished: () -> Unit) {
    // Entrance scale starts at 0.6, and alpha starts at 0 on the next line, so the content is
    // small and invisible until SplashAnimationEffect moves these values.
    val scale = remember { Animatable(0.6f) }
    val alpha = remember { Animatable(0f) }
    // Passed to DismissEffect and read below to choose between the dots and the error branch.
    val showError = remember { mutableStateOf(false) }
    // Serves only as the key of the dismiss effect below, so the value itself means nothing and
    // only its change matters.
    val retryKey = remember { mutableIntStateOf(0) }

    // The Unit key runs this once while the screen stays in composition, so a retry does not
    // replay the entrance animation.
    LaunchedEffect(Unit) {
        SplashAnimationEffect(scale, alpha)
    }

    // One transition holds both endless animations, and they keep running while the error branch
    // is shown.
    val breath = rememberInfiniteTransition(label = "splash")
    val breathScale by breath.animateFloat(
        initialValue = 0.97f,
        targetValue = 1.03f,
        animationSpec = infiniteRepeatable(
            animation = tween(1400, easing = FastOutSlowInEasing),
            repeatMode = RepeatMode.Reverse,
        ),
        label = "breathScale",
    )
    // Rises linearly from 0 toward 3 every 1200 ms and then jumps back to 0, giving one full pass
    // of the highlight along the three dots.
    val dotPhase by breath.animateFloat(
        initialValue = 0f,
        targetValue = 3f,
        animationSpec = infiniteRepeatable(
            animation = tween(1200, easing = LinearEasing),
            repeatMode = RepeatMode.Restart,
        ),
        label = "dotPhase",
    )

    // Incrementing retryKey cancels the running coroutine and starts DismissEffect again with the
    // same onFinished and showError.
    LaunchedEffect(retryKey.intValue) {
        DismissEffect(onFinished, showError)
    }

    val extra = AppColors.extra
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Brush.linearGradient(extra.heroGradient)),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            modifier = Modifier
                .scale(scale.value)
                .alpha(alpha.value),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Its breathing scale of 0.97 to 1.03, moving each way over 1400 ms, is applied on top
            // of the column's entrance scale, so the two multiply.
            Surface(
                modifier = Modifier
                    .size(104.dp)
                    .scale(breathScale),
                shape = RoundedCornerShape(Dimens.logoCornerRadius),
                color = Color.White.copy(alpha = 0.22f),
            ) {}
            Text(
                text = "Sample Mall",
                modifier = Modifier.padding(top = Dimens.sectionSpacing),
                color = Color.White,
                fontWeight = FontWeight.Black,
                style = MaterialTheme.typography.displaySmall,
            )
            Text(
                text = "\u901b\u4e00\u901b \u00b7 \u597d\u7269\u6ee1\u8f7d",
                modifier = Modifier.padding(top = Dimens.subtitleSpacing),
                color = Color.White.copy(alpha = 0.9f),
                style = MaterialTheme.typography.titleSmall,
            )
            if (showError.value) {
                Text(
                    text = "\u7f51\u7edc\u8fde\u63a5\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u540e\u91cd\u8bd5",
                    modifier = Modifier.padding(top = Dimens.sectionSpacing),
                    color = Color.White.copy(alpha = 0.9f),
                    style = MaterialTheme.typography.bodyMedium,
                )
                // The click only bumps the key and leaves showError unchanged here.
                Button(
                    onClick = { retryKey.intValue++ },
                    modifier = Modifier.padding(top = Dimens.buttonSpacing),
                    shape = RoundedCornerShape(Dimens.buttonCornerRadius),
                ) {
                    Text(text = "\u91cd\u8bd5")
                }
            } else {
                Row(
                    modifier = Modifier.padding(top = Dimens.sectionSpacing),
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                ) {
                    for (i in 0 until 3) {
                        // Each dot lags the previous one, so the brightness travels along the row
                        val phase = (dotPhase - i).mod(3f)
                        // A phase of 0 gives full opacity, and each unit of lag takes away 0.28.
                        // For example, with dotPhase 1.5 the phases are 1.5, 0.5 and 2.5, so the
                        // alphas are 0.58, 0.86 and 0.30. A phase near 3 would give 0.16, which is
                        // clamped up to 0.25.
                        val dotAlpha = (1f - phase * 0.28f).coerceIn(0.25f, 1f)
                        Box(
                            modifier = Modifier
                                .size(6.dp)
                                .alpha(dotAlpha)
                                .background(Color.White, CircleShape),
                        )
                    }
                }
            }
        }
    }
}
