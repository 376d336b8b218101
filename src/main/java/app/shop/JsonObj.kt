package app.shop

import app.api.ApiClient
import org.json.JSONObject

/** A backend response read as a JSON object; any other payload reads as an empty object. */
internal fun Any?.jsonObj(): JSONObject = ApiClient.toJsonObject(this)
