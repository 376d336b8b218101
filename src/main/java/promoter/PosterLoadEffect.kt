/*
 * Runs the first load by passing the info, loading and error states unchanged to loadPromoterInfo.
 */
package promoter

import androidx.compose.runtime.MutableState
import app.model.PromoterInfo
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.PosterLoadEffect(
    info: MutableState<PromoterInfo?>,
    isLoading: MutableState<Boolean>,
    loadError: MutableState<String?>
) {
    loadPromoterInfo(info, isLoading, loadError)
}
