package com.ixdanex.store.data.remote

import com.ixdanex.store.data.local.LocalStore
import org.json.JSONArray
import org.json.JSONObject

/** The program's face of the backend client; the HTTP work is app.api.ApiClient's, under the same token. */
object ApiClient {

    private val http = app.api.ApiClient

    var onSessionExpired: (() -> Unit)?
        get() = http.onSessionExpired
        set(value) { http.onSessionExpired = value }

    @get:JvmName("isLoggedInProperty")
    val isLoggedIn: Boolean get() = http.isLoggedIn()

    fun isLoggedIn(): Boolean = http.isLoggedIn()

    fun setToken(token: String) = LocalStore.putString("auth_token", token)

    fun clearToken() = LocalStore.remove("auth_token")

    suspend fun get(path: String): Any? = http.request("GET", path)

    suspend fun post(path: String, body: JSONObject? = null): Any? = http.request("POST", path, body = body)

    suspend fun put(path: String, body: JSONObject?): Any? = http.request("PUT", path, body = body)

    suspend fun delete(path: String): Any? = http.request("DELETE", path)

    fun asObject(data: Any?): JSONObject = http.toJsonObject(data)

    fun asArray(data: Any?): JSONArray = http.toJsonArray(data)
}
