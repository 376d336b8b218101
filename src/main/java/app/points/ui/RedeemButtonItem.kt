/*
 * Draws a centered load-more text button as a lazy list item. Clicking runs the action that
 * RedeemClickAction builds from the scope and the three shared states. While loadingState is true,
 * the button is disabled and shows a loading label.
 */
package app.points.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.shop.LedgerEntry
import app.shop.PointsPage
import kotlinx.coroutines.CoroutineScope

    class RedeemButtonItem(
        private val scope: CoroutineScope,
        private val loadingState: MutableState<Boolean>,
        private val listState: MutableState<List<LedgerEntry>>,
        private val rateState: MutableState<PointsPage?>
    ) {
        @Composable
        operator fun invoke(it: LazyItemScope) {
            Column(
                modifier = Modifier.Companion.fillMaxWidth(),
                horizontalAlignment = Alignment.Companion.CenterHorizontally
            ) {
                TextButton(
                    onClick = remember(scope) {
                        // remember is keyed only on scope, so the click action is built once and
                        // reused across recompositions until the scope changes.
                        RedeemClickAction(
                            scope,
                            loadingState,
                            listState,
                            rateState
                        )
                    },
                    enabled = !loadingState.value
                ) {
                    // Reading loadingState here makes the label switch on recomposition.
                    Text(if (loadingState.value) "加载中…" else "加载更多")
                }
            }
        }
    }
