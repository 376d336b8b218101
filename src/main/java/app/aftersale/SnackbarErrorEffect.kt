package app.aftersale

import androidx.compose.material3.SnackbarHostState

/**
 * 显示一条 snackbar 消息
 */
suspend fun SnackbarErrorEffect(snackbarHostState: SnackbarHostState, errorMessage: String) { snackbarHostState.showSnackbar(errorMessage) }
