package lottery

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.update

// Shows the pending error once, then clears it from the state.
private suspend fun LotterySnackbarEffect(
    snackbarHostState: SnackbarHostState,
    viewModel: LotteryViewModel,
    uiState: State<LotteryUiState>
) {
    uiState.value.error?.let { msg ->
        snackbarHostState.showSnackbar(msg)
        // Runs only after showSnackbar returns on dismissal, so the error stays set meanwhile.
        viewModel.state.update { it.copy(error = null) }
    }
}
