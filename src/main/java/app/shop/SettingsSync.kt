/*
 * Keeps two user settings, personalized recommendations and notifications, in state flows that
 * start true and are exposed read-only. loadSettings fetches /settings and passes the result to
 * applyRemoteSettings. setNotificationsEnabled updates its flow at once and posts the change to
 * the server in the background, but only when an auth token is stored.
 */
package app.shop

import app.api.ApiClient
import app.session.PrefsStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.json.JSONObject

object SettingsSync {

    /**
     * SupervisorJob stops one failed sync from cancelling later launches.
     */
    private val settingsScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    // 个性化推荐
    internal val personalizedRecommendState = MutableStateFlow(true)
    val personalizedRecommendFlow = personalizedRecommendState.asStateFlow()
    
    // 消息通知
    internal val notificationsState = MutableStateFlow(true)
    val notificationsFlow = notificationsState.asStateFlow()

    fun applyRemoteSettings(settings: JSONObject) {
        if (settings.has("personalizedRecommend")) {
            // Keys missing from the object leave the current value as it is.
            personalizedRecommendState.value = settings.optBoolean("personalizedRecommend", true)
        }
        if (settings.has("notifications")) {
            notificationsState.value = settings.optBoolean("notifications", true)
        }
    }

    fun setNotificationsEnabled(enabled: Boolean) {
        notificationsState.value = enabled
        val token = PrefsStore.readString("auth_token")
        // Only sync with the server when a user is logged in
        if (!token.isNullOrBlank()) {
            settingsScope.launch {
                // Failures are swallowed, so the local value stays set even if the server never
                // receives it.
                runCatching {
                    ApiClient.postJson("/settings/update", JSONObject().apply {
                        put("notificationsEnabled", enabled)
                    })
                }
            }
        }
    }

    /**
     * 从服务器加载用户设置
     */
    suspend fun loadSettings() {
        val result = ApiClient.getJson("/settings", emptyMap())
        val settings = ApiClient.toJsonObject(result)
        applyRemoteSettings(settings)
    }
}
