package com.ixdanex.store.data.remote

object ApiConfig {
    /** Static files (images) come from the backend's host. */
    val ASSET_BASE_URL: String get() = app.api.ApiClient.baseUrl
}
