package app.api

import org.json.JSONArray
import org.json.JSONObject

/** A missing array gives an empty list; each element is read with optString. */
internal fun JSONArray?.toStringList(): List<String> = when (this) {
    null -> emptyList()
    else -> List(length()) { optString(it) }
}

/** Absent or JSON-null keys give null rather than optDouble's NaN, so an option may carry no price. */
internal fun JSONObject.optDoubleOrNull(key: String): Double? =
    if (!has(key) || isNull(key)) null else optDouble(key)
