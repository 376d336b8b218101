/*
 * Asks the server for the latest app release at /app/version and turns the reply into an Info
 * record that drives the update prompt.
 */
package com.ixdanex.store.data.remote

object AppUpdate {

    data class Info(
        val versionCode: Int,
        val versionName: String,
        val downloadUrl: String,
        val notes: String,
        val force: Boolean
    )

    /** versionCode 不大于 0 时返回 null（不提示更新） */
    suspend fun check(): Info? {
        val data = ApiClient.asObject(ApiClient.get("/app/version"))
        /**
         * A missing or non-numeric versionCode falls back to 0, so it also yields null.
         */
        val code = data.optInt("versionCode", 0)
        if (code <= 0) return null
        return Info(
            versionCode = code,
            versionName = data.optString("versionName"),
            downloadUrl = data.optString("downloadUrl"),
            notes = data.optString("notes"),
            force = data.optBoolean("force", false)
        )
    }
}
