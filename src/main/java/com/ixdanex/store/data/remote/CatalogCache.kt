package com.ixdanex.store.data.remote

import com.ixdanex.store.data.model.SpecOption
import org.json.JSONArray
import org.json.JSONObject

internal fun JSONArray?.toStringList(): List<String> = when (this) {
    null -> emptyList()
    else -> List(length()) { optString(it) }
}

/** 规格项可为裸字符串或 {text, price, originalPrice} 对象。 */
internal fun JSONArray?.toSpecOptions(): List<SpecOption> = when (this) {
    null -> emptyList()
    else -> List(length()) { i ->
        val raw = opt(i)
        when {
            raw == null -> null
            raw is JSONObject -> SpecOption(
                text = raw.optString("text"),
                price = raw.optNullableDouble("price"),
                originalPrice = raw.optNullableDouble("originalPrice")
            )
            else -> SpecOption(raw.toString())
        }
    }.filterNotNull()
}

/**
 * Absent or JSON-null keys give null rather than optDouble's NaN, so an option may carry no price.
 */
private fun JSONObject.optNullableDouble(key: String): Double? =
    if (!has(key) || isNull(key)) null else optDouble(key)

/**
 * Non-object entries are skipped, so the result can be shorter than the array.
 */
private inline fun <T> JSONArray?.mapObjects(transform: (JSONObject) -> T): List<T> = when (this) {
    null -> emptyList()
    else -> List(length()) { i -> optJSONObject(i) }.filterNotNull().map(transform)
}

/**
 * Each value goes through optString, so numbers and nested objects are kept as their text.
 */
internal fun JSONObject?.toStringMap(): Map<String, String> = when (this) {
    null -> emptyMap()
    else -> mutableMapOf<String, String>().also { m -> keys().forEach { k -> m[k] = optString(k) } }
}
