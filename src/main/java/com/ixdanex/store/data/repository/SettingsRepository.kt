/*
 * Holds two user settings in shared StateFlows that start as true; refresh replaces them with the
 * server's /settings values. Each setter updates its flow at once, then sends a PUT on a
 * background IO scope. Every server reply passes through apply, which updates only the keys
 * present in the JSON.
 */
package com.ixdanex.store.data.repository

import com.ixdanex.store.data.remote.ApiClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * 用户设置仓库。内存缓存 + 乐观更新：
 * - [refresh] 拉取服务端值；[clearLocal] 恢复默认值；
 * - setter 先乐观更新 Flow（开关即刻响应），再异步 PUT，失败时静默忽略。
 */
object SettingsRepository {

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later setter calls still
     * run.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val _personalizedRecommend = MutableStateFlow(true)
    val personalizedRecommend: StateFlow<Boolean> = _personalizedRecommend.asStateFlow()

    private val _notifications = MutableStateFlow(true)
    val notifications: StateFlow<Boolean> = _notifications.asStateFlow()

    /**
     * There is no runCatching here, so network or parse errors reach the caller.
     */
    suspend fun refresh() {
        apply(ApiClient.asObject(ApiClient.get("/settings")))
    }

    fun clearLocal() {
        _personalizedRecommend.value = true
        _notifications.value = true
    }

    fun setPersonalizedRecommend(enabled: Boolean) {
        _personalizedRecommend.value = enabled
        scope.launch {
            runCatching {
                val body = JSONObject().put("personalizedRecommend", enabled)
                apply(ApiClient.asObject(ApiClient.put("/settings", body)))
            }
            // 失败时不回滚本地值
        }
    }

    fun setNotifications(enabled: Boolean) {
        _notifications.value = enabled
        scope.launch {
            runCatching {
                val body = JSONObject().put("notifications", enabled)
                apply(ApiClient.asObject(ApiClient.put("/settings", body)))
            }
        }
    }

    private fun apply(data: JSONObject) {
        if (data.has("personalizedRecommend")) {
            // If the key is present but holds a value that is not a boolean, the result falls back
            // to true.
            _personalizedRecommend.value = data.optBoolean("personalizedRecommend", true)
        }
        if (data.has("notifications")) {
            _notifications.value = data.optBoolean("notifications", true)
        }
    }
}
