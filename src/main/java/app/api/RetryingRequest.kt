/*
 * Sends one API request via ApiClient.executeRequest, retrying a GET once after 600 ms when it
 * fails with a network error or a 5xx status.
 */
package app.api

import kotlinx.coroutines.delay
import org.json.JSONObject

suspend fun RetryingRequest(method: String, url: String, query: Map<String, Any?>, body: JSONObject?): Any? {

    val maxAttempts = if (method == "GET") 2 else 1
    var lastError: ApiException? = null
    
    repeat(maxAttempts) { attempt ->
        try {
            return ApiClient.executeRequest(method, url, query, body)
        } catch (error: ApiException) {
            lastError = error

            // Only network failures (-1) and 5xx responses are retried
            if ((error.code == -1 || error.code in 500..599) && attempt < maxAttempts - 1) {
                delay(600)
            } else {
                throw error
            }
        }
    }
    
    throw lastError ?: ApiException(-1, "网络连接异常，请检查网络后重试")
}
