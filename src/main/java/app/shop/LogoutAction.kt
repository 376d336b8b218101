package app.shop

import app.api.ApiClient

/** Tells the server to log out; failures are ignored. */
class LogoutAction {
    suspend fun run() {
        // Only the server call. The stored token and in-memory state are untouched here.
        runCatching { ApiClient.postJson("/auth/logout", null) }
    }
}
