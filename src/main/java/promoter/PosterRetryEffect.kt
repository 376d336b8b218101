/*
 * Retries with the same body as PosterLoadEffect, handing all three states to loadPromoterInfo
 * again.
 */
package promoter

import androidx.compose.runtime.MutableState
import app.model.PromoterInfo
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.PosterRetryEffect(
    info: MutableState<PromoterInfo?>,
    isLoading: MutableState<Boolean>,
    loadError: MutableState<String?>
) {
    loadPromoterInfo(info, isLoading, loadError)
}
