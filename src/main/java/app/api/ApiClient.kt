package app.api

import app.session.PrefsStore
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener

/**
 * The backend's JSON-over-HTTP client, shared by both trees (com.ixdanex.store.data.remote.ApiClient
 * hands on to it). Payloads come back bare: an array for lists, an object otherwise. A failed call
 * throws [ApiException] with the server's message; a 401 drops the token and calls [onSessionExpired].
 */
object ApiClient {

    private const val TOKEN_KEY = "auth_token"

    var onSessionExpired: (() -> Unit)? = null

    /** The system property store.baseUrl points runs and tests at another server (the local stub server). */
    val baseUrl: String get() = System.getProperty("store.baseUrl") ?: ApiConfig.baseUrl

    @get:JvmName("isLoggedInProperty")
    val isLoggedIn: Boolean get() = isLoggedIn()

    fun isLoggedIn(): Boolean = !PrefsStore.readString(TOKEN_KEY).isNullOrBlank()

    fun buildUrl(path: String, query: Map<String, Any?>): String {
        val params = query.entries.filter { it.value != null }.joinToString("&") {
            URLEncoder.encode(it.key, "UTF-8") + "=" + URLEncoder.encode(it.value.toString(), "UTF-8")
        }
        return baseUrl + path + if (params.isEmpty()) "" else "?$params"
    }

    /** Reads the response: the parsed payload, or [ApiException] with the server's message. */
    fun parseResponse(connection: HttpURLConnection): Any {
        val status = connection.responseCode
        val stream = if (status < 400) connection.inputStream else connection.errorStream
        val text = stream?.bufferedReader(Charsets.UTF_8)?.use { it.readText() }.orEmpty().trim()
        val payload: Any = if (text.isEmpty()) JSONObject() else runCatching { JSONTokener(text).nextValue() }.getOrDefault(text)
        if (status in 200..299) return payload
        if (status == 401) {
            PrefsStore.prefs?.edit()?.remove(TOKEN_KEY)?.apply()
            onSessionExpired?.invoke()
        }
        val message = (payload as? JSONObject)?.optString("message").orEmpty()
        throw ApiException(status, message.ifBlank { "请求失败（$status）" })
    }

    suspend fun executeRequest(method: String, url: String, query: Map<String, Any?>, body: JSONObject?): Any =
        withContext(Dispatchers.IO) {
            try {
                val connection = URL(buildUrl(url, query)).openConnection() as HttpURLConnection
                try {
                    connection.requestMethod = method
                    connection.connectTimeout = 15_000
                    connection.readTimeout = 30_000
                    connection.setRequestProperty("Accept", "application/json")
                    PrefsStore.readString(TOKEN_KEY)?.takeIf { it.isNotBlank() }?.let {
                        connection.setRequestProperty("Authorization", "Bearer $it")
                    }
                    if (body != null) {
                        connection.doOutput = true
                        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
                        connection.outputStream.use { it.write(body.toString().toByteArray(Charsets.UTF_8)) }
                    }
                    parseResponse(connection)
                } finally {
                    connection.disconnect()
                }
            } catch (error: IOException) {
                throw ApiException(-1, "网络连接异常，请检查网络后重试")
            }
        }

    suspend fun request(method: String, path: String, query: Map<String, Any?> = emptyMap(), body: JSONObject? = null): Any =
        executeRequest(method, path, query, body)

    suspend fun get(path: String): JSONArray? = request("GET", path) as? JSONArray

    suspend fun get(path: String, query: Map<String, Any?>): Any = request("GET", path, query)

    suspend fun post(path: String, body: JSONObject?): Any = request("POST", path, body = body)

    suspend fun getJson(path: String, query: Map<String, Any?> = emptyMap()): Any = request("GET", path, query)

    suspend fun postJson(path: String, body: JSONObject?): Any = request("POST", path, body = body)

    suspend fun multipartJson(bytes: ByteArray): Any = reviewImageUpload(bytes) ?: JSONObject()

    fun toJsonObject(value: Any?): JSONObject = value as? JSONObject ?: JSONObject()

    fun toJsonArray(value: Any?): JSONArray = value as? JSONArray ?: JSONArray()

    fun asJsonObject(value: Any?): JSONObject = toJsonObject(value)
}
