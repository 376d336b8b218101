/*
 * Marks all messages as read and discards any failure.
 */
package app.feature.message

import app.shop.MessageRepository

internal suspend fun FetchRunner() {
    runCatching { MessageRepository.markAllRead() }
}
