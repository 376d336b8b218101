package app.api

import org.json.JSONObject
import text.PriceFormatter

/**
 * Errors are logged, not rethrown. The POST runs on the IO dispatcher.
 */
internal suspend fun trackEventJob(name: String, props: Map<String, Any?>): Unit = try {
    val body = JSONObject().put("name", name).put("props", JSONObject(props))
    kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
        ApiClient.request("POST", "/events", body = body)
    }
} catch (e: Throwable) { PriceFormatter.logError(e) }
