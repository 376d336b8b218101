/*
 * Records a share of an activity in the background and shows any non-blank reward message from the
 * reply as a snackbar.
 */
package app.assist

import androidx.compose.material3.SnackbarHostState
import app.shop.PromoApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 提交活动分享记录，若返回的奖励提示不为空则弹出提醒。
 */
fun ActivityNoticeLoader(scope: CoroutineScope, activityId: String, snackbarHostState: SnackbarHostState) {
    scope.launch {
        // A thrown error turns into null, so failures show nothing.
        runCatching { PromoApi.INSTANCE_0.claimShare("ACTIVITY", activityId, "android") }
                .getOrNull()
                ?.reward
                ?.message
                ?.takeIf { message -> message.isNotBlank() }
                ?.also { message -> snackbarHostState.showSnackbar(message) }
    }
}
