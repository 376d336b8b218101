/*
 * Sends the notification switch to the settings endpoint with a PUT and hands the settings object
 * returned by the server to SettingsSync; any failure is ignored.
 */
package app.shop

import app.api.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal class UpdateNotificationsContinuation(private val enabled: Boolean) {
    suspend operator fun invoke() {
        try {
            // The body carries only this one key, e.g. {"notifications":true}.
            val body = JSONObject().put("notifications", enabled)
            val response = ApiClient.toJsonObject(
                withContext(Dispatchers.IO) {
                    ApiClient.request("PUT", "/settings", emptyMap(), body)
                }
            )
            SettingsSync.applyRemoteSettings(response)
        } catch (e: Throwable) {
        }
    }
}
