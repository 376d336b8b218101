/*
 * Shows the launch screen: a gradient backdrop with a logo tile and brand text that grow and fade
 * in, while the app's base data loads in the background. Two independent effects run side by side:
 * one plays the entrance animation once, and the other calls StoreBootstrap.load() and is keyed on
 * retryKey. On success, onFinished is called after a short pause. On failure, the spinner is
 * swapped for an error message and a retry button, which bumps retryKey so the load effect runs
 * again.
 */
package com.ixdanex.store.feature.splash

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.ixdanex.store.data.local.StoreBootstrap
import com.ixdanex.store.ui.theme.Dimens
import com.ixdanex.store.ui.theme.XiaoluTheme
import kotlinx.coroutines.delay

/**
 * 启动引导页：渐变背景 + Logo 与品牌文案的缩放 + 淡入动画，
 * 同时加载基础数据。数据加载失败时不进入主页，提示重连并提供重试按钮。
 */
@Composable
fun SplashScreen(onFinished: () -> Unit) {
    // Both animations start from an invisible, 60% size state. Remember keeps the same Animatable
    // across recompositions so progress is not reset.
    var scaleAnim = remember { Animatable(0.6f) }
    var alphaAnim = remember { Animatable(0f) }
    var loadError by remember { mutableStateOf(false) }
    // Only a change in this counter restarts the load effect; its value itself is never read.
    var retryKey by remember { mutableIntStateOf(0) }

    // 入场动画：Logo 与文案回弹缩放 + 淡入。
    LaunchedEffect(Unit) {
        // animateTo suspends until the spring settles, so the 700 ms fade starts only after the
        // bounce ends. The content stays fully transparent during the bounce.
        scaleAnim.animateTo(1f, animationSpec = spring(dampingRatio = Spring.DampingRatioMediumBouncy))
        alphaAnim.animateTo(1f, animationSpec = tween(700))
    }

    // 基础数据加载：首次进入与每次重试都会执行。
    LaunchedEffect(retryKey) {
        // Clearing the flag first brings the spinner back while a retry is loading.
        loadError = false
        // runCatching turns any exception from the load into a failure result instead of crashing
        // the effect.
        val result = runCatching { StoreBootstrap.load() }
        if (result.isFailure) {
            loadError = true
        } else {
            // Success waits 400 ms before calling onFinished. If the screen leaves composition
            // first, the effect is cancelled and onFinished does not run.
            delay(400)
            onFinished()
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Brush.linearGradient(XiaoluTheme.extra.heroGradient)),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
            modifier = Modifier
                .scale(scaleAnim.value)
                .alpha(alphaAnim.value),
        ) {
            // An empty translucent rounded square serves as the logo tile.
            Surface(
                modifier = Modifier.size(104.dp),
                shape = RoundedCornerShape(Dimens.cardRadiusLarge),
                color = Color.White.copy(alpha = 0.22f),
            ) {}
            Text(
                "小鹿逛街",
                modifier = Modifier.padding(top = Dimens.gap24),
                style = MaterialTheme.typography.displaySmall,
                color = Color.White,
                fontWeight = FontWeight.Black,
            )
            Text(
                "逛一逛 · 好物满载",
                modifier = Modifier.padding(top = Dimens.gap8),
                style = MaterialTheme.typography.titleSmall,
                color = Color.White.copy(alpha = 0.9f),
            )

            if (loadError) {
                Text(
                    "网络连接失败，请检查网络后重试",
                    modifier = Modifier.padding(top = Dimens.gap24),
                    style = MaterialTheme.typography.bodyMedium,
                    color = Color.White.copy(alpha = 0.9f),
                )
                Button(
                    onClick = { retryKey++ },
                    modifier = Modifier.padding(top = Dimens.gap12),
                    shape = RoundedCornerShape(Dimens.pillRadius),
                ) { Text("重试", fontWeight = FontWeight.Bold) }
            } else {
                CircularProgressIndicator(
                    modifier = Modifier.padding(top = Dimens.gap24).size(28.dp),
                    color = Color.White,
                    strokeWidth = 3.dp,
                )
            }
        }
    }
}
