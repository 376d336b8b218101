package app

import app.session.PrefsStore
import org.json.JSONArray

/** Id lists kept in the app's preferences as JSON arrays (the browsing footprint). */
object Prefs {
    /** The ids stored under [key], in stored order; empty when none are stored or the text is no JSON array. */
    fun get(key: String): List<String> {
        val text = PrefsStore.readString(key) ?: return emptyList()
        val array = runCatching { JSONArray(text) }.getOrNull() ?: return emptyList()
        return List(array.length()) { array.optString(it) }.filter { it.isNotBlank() }
    }

    /** Removes the list stored under [key]. */
    fun clear(key: String) {
        PrefsStore.prefs?.edit()?.remove(key)?.apply()
    }
}
