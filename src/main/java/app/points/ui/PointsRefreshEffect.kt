/*
 * A suspending entry point that passes its four shared states, in the same order, to loadPoints
 * and adds no logic of its own.
 */
package app.points.ui

import androidx.compose.runtime.MutableState
import app.shop.LedgerEntry
import app.shop.PointsPage

    suspend fun PointsRefreshEffect(
        loadingState: MutableState<Boolean>,
        pagingState: MutableState<List<LedgerEntry>>,
        rateState: MutableState<PointsPage?>,
        errorState: MutableState<String?>
    ) = loadPoints(loadingState, pagingState, rateState, errorState)
