package app.shop

import app.api.ApiClient
import app.api.CatalogCache
import app.model.User
import app.session.PrefsStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.json.JSONObject

object AccountManager {
    /**
     * SupervisorJob keeps one failed launch from cancelling later launches in this scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + kotlinx.coroutines.Dispatchers.Default)

    private val userState = MutableStateFlow<User?>(null)
    val userFlow = userState.asStateFlow()

    private val pointsRulesState = MutableStateFlow(JsonParsers.defaultPointRule)
    /** Current user's points rules. Defaults until the server sends them. */
    val pointsRulesFlow = pointsRulesState.asStateFlow()

    /**
     * Clear the locally-cached session — stored token and in-memory data — in one place. Does NOT
     * call the server.
     */
    fun clearSession() {
        // If prefs is null, the token removal is skipped silently.
        PrefsStore.prefs?.edit()?.remove("auth_token")?.apply()

        // Reset user + points rules back to their default "no state" values.
        userState.value = null
        pointsRulesState.value = JsonParsers.defaultPointRule

        // Every per-account store is reset here, so a new store holding user data belongs in this
        // list.
        CartApi.cartItems.value = emptyList()
        CartApi.cartMessage.value = null
        WishlistRepository.ids.value = emptySet()
        WishlistRepository.items.value = emptyList()
        AddressRepository.addresses.value = emptyList()
        AddressRepository.emptyState.value = null
        OrderRepository.orders.value = emptyList()
        OrderRepository.reminders.value = emptyMap()
        CouponRepository.coupons.value = emptyList()
        CouponRepository.availableCoupons.value = emptyList()
        CouponRepository.emptyState.value = null
        SettingsSync.personalizedRecommendState.value = true
        SettingsSync.notificationsState.value = true
        MessageRepository._messages.value = emptyList()
        MessageRepository._unreadCount.value = 0

        // Reload the shared catalog under the new session; failures are ignored.
        scope.launch { runCatching { CatalogCache.refresh(force = true) } }
    }

    /**
     * Based only on the in-memory user, not on ApiClient.isLoggedIn, which refreshUser checks.
     */
    val isLoggedIn: Boolean get() = userState.value != null

    /** Delete the current account on the server, then clear the local session. */
    suspend fun deleteAccount() {
        kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Default) {
            ApiClient.request("DELETE", "/user", emptyMap(), null)
        }
        // Runs only if the DELETE returns. A thrown error leaves the local session intact.
        clearSession()
    }

    /** Server login with phone and code; stores the JWT, the user and the points rules. */
    suspend fun login(phone: String, code: String): User {
        val body = JSONObject().put("phone", phone).put("code", code)
        // If this throws, no token, user or rules have been changed yet.
        val res = ApiClient.postJson("/auth/login", body).jsonObj()

        // Persist the JWT only when the response carries a non-blank one.
        val token = res.optString("token")
        if (token.isNotBlank()) {
            if (token.isBlank()) {
                PrefsStore.prefs?.edit()?.remove("auth_token")?.apply()
            } else {
                PrefsStore.prefs?.edit()?.putString("auth_token", token)?.apply()
            }
        }

        // A response without a user object still stores a placeholder User, so isLoggedIn becomes
        // true.
        val user = res.optJSONObject("user")?.let(JsonParsers::parseMember)
            ?: User("", "", "", "", "", 0, 0, "", 1.0, 0.0, "")
        userState.value = user
        // Absent rules keep the previous value rather than resetting to the default.
        res.optJSONObject("pointsRules")?.let { pointsRulesState.value = JsonParsers.parsePointRule(it) }

        return user
    }

    /** Refresh profile + points rules (if logged in). */
    suspend fun refreshUser() {
        // Without a session this returns with no request and no state change.
        if (!ApiClient.isLoggedIn) return

        val res = ApiClient.getJson("/user", emptyMap()).jsonObj()

        userState.value = JsonParsers.parseMember(res)
        res.optJSONObject("pointsRules")?.let { pointsRulesState.value = JsonParsers.parsePointRule(it) }
    }
}
