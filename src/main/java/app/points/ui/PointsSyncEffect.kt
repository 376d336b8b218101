/*
 * Hands the loading, list, rate and error states straight to loadPoints, with the same signature
 * and body as PointsRefreshEffect.
 */
package app.points.ui

import androidx.compose.runtime.MutableState
import app.shop.LedgerEntry
import app.shop.PointsPage

    suspend fun PointsSyncEffect(
        loadingState: MutableState<Boolean>,
        pagingState: MutableState<List<LedgerEntry>>,
        rateState: MutableState<PointsPage?>,
        errorState: MutableState<String?>
    ) = loadPoints(loadingState, pagingState, rateState, errorState)
