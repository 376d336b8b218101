/*
 * Keeps the signed-in user and the points rules as StateFlows and runs the login, refresh and
 * logout calls against the server. login stores the token first, then publishes the user and any
 * rules the reply carries. refreshUser does the same, but only while ApiClient reports a session.
 * clearSession is the one full reset: it drops the token, restores the default rules and clears
 * each repository's local data.
 */
package com.ixdanex.store.data.repository

import com.ixdanex.store.data.model.User
import com.ixdanex.store.data.remote.ApiClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.json.JSONObject

/**
 * Used both as the initial rules and as the fallback for missing or non-positive fields in
 * toPointsRules.
 */
private val DEFAULT_POINTS_RULES = PointsRules(100.0, 1.0)

object AuthRepository {

    // SupervisorJob keeps one failed background logout from cancelling later ones.
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val _currentUser = MutableStateFlow<User?>(null)
    val currentUser: StateFlow<User?> = _currentUser.asStateFlow()
    val isLoggedIn: Boolean get() = _currentUser.value != null

    /** 线上积分规则（登录 / 拉取用户时更新） */
    private val _pointsRules = MutableStateFlow(DEFAULT_POINTS_RULES)
    val pointsRules: StateFlow<PointsRules> = _pointsRules.asStateFlow()

    // 向手机号发送登录验证码
    suspend fun requestCode(phone: String) { ApiClient.post("/auth/send-code", JSONObject().put("phone", phone)) }

    suspend fun login(phone: String, code: String): User {
        val data = ApiClient.asObject(ApiClient.post("/auth/login", JSONObject().put("phone", phone).put("code", code)))
        val token = data.optString("token")
        if (token.isNotBlank()) ApiClient.setToken(token)
        // Without a user object an empty User is still published, so isLoggedIn becomes true after
        // any successful login reply.
        val user = data.optJSONObject("user")?.toUser() ?: User("", "", "", "", "", 0, 0)
        _currentUser.value = user
        // Rules are replaced only when the reply includes them; otherwise the previous values
        // stay.
        data.optJSONObject("pointsRules")?.let { _pointsRules.value = it.toPointsRules() }
        return user
    }

    suspend fun refreshUser() {
        if (!ApiClient.isLoggedIn) return
        val data = ApiClient.asObject(ApiClient.get("/user"))
        _currentUser.value = data.toUser()
        data.optJSONObject("pointsRules")?.let { _pointsRules.value = it.toPointsRules() }
    }

    fun logout() {
        // The server call runs in the background and its failure is ignored; the user is
        // cleared at once and the rest of the session once the call has finished.
        _currentUser.value = null
        scope.launch {
            runCatching { ApiClient.post("/auth/logout") }
            clearSession()
        }
    }

    fun clearSession() {
        ApiClient.clearToken()
        _currentUser.value = null
        _pointsRules.value = DEFAULT_POINTS_RULES
        CartRepository.clearLocal()
        WishlistRepository.clearLocal()
        UserRepository.clearLocal()
        OrderRepository.clearLocal()
        CouponRepository.clearLocal()
        SettingsRepository.clearLocal()
    }
}

fun JSONObject.toUser(): User = User(
    id = optString("id"),
    nickName = optString("nickName"),
    avatarKeyword = optString("avatarKeyword"),
    phone = optString("phone"),
    memberLevel = optString("memberLevel"),
    points = optInt("points", 0),
    coupons = optInt("coupons", 0)
)

private fun JSONObject.toPointsRules(): PointsRules {
    val d = DEFAULT_POINTS_RULES
    // Zero, negative, missing or non-numeric (NaN) values fall back to the defaults, so a
    // yuanPerPoint of -5 becomes 100.0.
    val y = optDouble("yuanPerPoint", d.yuanPerPoint).takeIf { it > 0 } ?: d.yuanPerPoint
    val k = optDouble("deductYuanPerPoint", d.deductYuanPerPoint).takeIf { it > 0 } ?: d.deductYuanPerPoint
    return PointsRules(y, k)
}
