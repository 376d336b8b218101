/*
 * Builds the lottery screen: a header row with a back button and title, then one body chosen from
 * the current UI state. uiState.value is read during composition, so the body recomposes as the
 * state changes. Retry calls viewModel.load, while pool selection and drawing in the lottery
 * content go to selectPool and drawOnce.
 */
package lottery

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight

@Composable
private fun LotteryScreenContent(
    viewModel: LotteryViewModel,
    uiState: State<LotteryUiState>,
    innerPadding: PaddingValues,
    onBack: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(innerPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconButton(onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
            Text(
                text = "购物抽奖",
                style = MaterialTheme.typography.titleLarge,
                color = MaterialTheme.colorScheme.onBackground,
                fontWeight = FontWeight.Bold,
            )
        }
        // info is read once, so every branch below tests the same value and it can be smart-cast.
        val info = uiState.value.info
        // Branch order matters: a null info while loading shows the spinner, and only a null info
        // after loading ends shows the failure hint with retry.
        when {
            info == null && uiState.value.loading -> {
                CenterHint(loading = true)
            }

            info == null -> {
                CenterHint(
                    loading = false,
                    contentStr = "加载失败，请稍后重试",
                    onRetry = { viewModel.load() }
                )
            }

            // info is non-null here; a disabled lottery shows a notice with no retry.
            !info.enabled -> {
                CenterHint(loading = false, contentStr = "购物抽奖暂未开启")
            }

            else -> {
                // The drawing flag drives the content's loading state, and highlightIndex becomes
                // its activeIndex.
                LotteryContent(
                    lotteryData = info,
                    selectedId = uiState.value.selectedTier,
                    loading = uiState.value.drawing,
                    activeIndex = uiState.value.highlightIndex,
                    onSelectPool = {
                        viewModel.selectPool(it)
                    },
                    onStartDraw = { viewModel.drawOnce() },
                )
            }
        }
    }
}
