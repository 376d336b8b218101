/*
 * Creates the message notification channel at default importance with its name and description,
 * but only when no channel with that ID exists yet. If the system returns no NotificationManager,
 * it does nothing.
 */
package app.ui.actions

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import kotlinx.coroutines.CoroutineScope

class NotificationChannelSetup(private val context: Context) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val manager = context.getSystemService(NotificationManager::class.java) ?: return
        if (manager.getNotificationChannel("xiaolu_messages") == null) {
            val channel = NotificationChannel(
                "xiaolu_messages",
                "订单与活动通知",
                NotificationManager.IMPORTANCE_DEFAULT,
            )
            channel.description = "订单状态、售后处理与活动消息提醒"
            manager.createNotificationChannel(channel)
        }
    }
}
