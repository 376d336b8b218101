package feature.splash

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import app.session.AuthBootstrap
import kotlinx.coroutines.delay

/** Entrance: the content springs from its start size to full size, then fades in. */
internal suspend fun SplashAnimationEffect(
    scale: Animatable<Float, AnimationVector1D>,
    alpha: Animatable<Float, AnimationVector1D>,
) {
    scale.animateTo(1f, animationSpec = spring(dampingRatio = Spring.DampingRatioMediumBouncy))
    alpha.animateTo(1f, animationSpec = tween(700))
}

/**
 * Loads the catalogue and restores the session; on success leaves the splash, otherwise shows the
 * retry controls. Each retry runs it again with the error cleared.
 */
internal suspend fun DismissEffect(onFinished: () -> Unit, showError: MutableState<Boolean>) {
    showError.value = false
    if (AuthBootstrap.restoreSession()) {
        delay(400)
        onFinished()
    } else {
        showError.value = true
    }
}
