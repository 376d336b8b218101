/*
 * Posts a named event with its properties to /events on the IO dispatcher; any failure is logged
 * and swallowed, so callers never see an exception.
 */
package app.api

import org.json.JSONObject
import android.util.Log

internal suspend fun trackEventJob(name: String, props: Map<String, Any?>): Unit = try {
    val body = JSONObject().put("name", name).put("props", JSONObject(props))
    kotlinx.coroutines.withContext<Unit>(kotlinx.coroutines.Dispatchers.IO) {
        ApiClient.request("POST", "/events", body = body)
    }
} catch (e: Throwable) { Log.e("TrackEvent", "event $name not sent", e); Unit }
