/*
 * Fetches a message page for the current search query, raising the view model's loading flag
 * around the call and storing failure text, with a fixed fallback when the exception has none.
 */
package app.feature.message

import app.shop.MessageRepository

internal suspend fun MessageLoadJob(viewModel: MessageCenterViewModel) {
    val error = viewModel.errorState
    val loading = viewModel.loadingState
    loading.value = true
    error.value = null
    runCatching { MessageRepository.fetchPage(category = viewModel.searchQuery.value) }
        .onFailure { t -> error.value = t.message ?: "消息加载失败，请稍后重试" }
    loading.value = false
}
