/*
 * Marks one message as read and discards any failure.
 */
package app.feature.message

import app.shop.MessageRepository

internal suspend fun DelayedFetchRunner(messageId: Long) {
    runCatching { MessageRepository.markRead(messageId) }
}
