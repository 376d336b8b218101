package app.points.ui

import androidx.compose.runtime.MutableState
import app.shop.LedgerEntry
import app.shop.PointsPage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Click of the "加载更多" button: marks the list loading and appends the next page in [scope]. */
class RedeemClickAction(
    private val scope: CoroutineScope,
    private val loadingState: MutableState<Boolean>,
    private val listState: MutableState<List<LedgerEntry>>,
    private val rateState: MutableState<PointsPage?>
) : () -> Unit {
    override fun invoke() {
        loadingState.value = true
        scope.launch { PointsBalanceLoader(listState, rateState, loadingState) }
    }
}
