/*
 * Starts the store's data layer. init prepares local storage and ties session expiry to clearing
 * the auth session. load then fills the catalog cache and, only for a logged-in user, refreshes
 * the user-owned repositories concurrently.
 */
package com.ixdanex.store.data.local

import android.content.Context
import com.ixdanex.store.data.remote.ApiClient
import com.ixdanex.store.data.remote.CatalogCache
import com.ixdanex.store.data.repository.AuthRepository
import com.ixdanex.store.data.repository.CartRepository
import com.ixdanex.store.data.repository.CouponRepository
import com.ixdanex.store.data.repository.OrderRepository
import com.ixdanex.store.data.repository.SettingsRepository
import com.ixdanex.store.data.repository.UserRepository
import com.ixdanex.store.data.repository.WishlistRepository
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

object StoreBootstrap {

    fun init(context: Context) {
        LocalStore.init(context)
        // When ApiClient reports an expired session, this callback has AuthRepository drop it.
        ApiClient.onSessionExpired = {
            AuthRepository.clearSession()
        }
    }

    suspend fun load() {
        // The catalog load runs first, so user refreshes start only after it finishes; an
        // exception here propagates and skips them.
        CatalogCache.load()
        if (ApiClient.isLoggedIn()) {
            loadUserData()
        }
    }

    /**
     * coroutineScope suspends until all seven launched refreshes end, so callers resume only once
     * each has completed or failed.
     */
    suspend fun loadUserData() {
        // Each refresh runs in parallel; a failing one does not affect the others.
        coroutineScope {
            launch { runCatching { AuthRepository.refreshUser() } }
            launch { runCatching { CartRepository.refresh() } }
            launch { runCatching { WishlistRepository.refresh() } }
            launch { runCatching { UserRepository.refresh() } }
            launch { runCatching { OrderRepository.refresh() } }
            launch { runCatching { CouponRepository.refresh() } }
            launch { runCatching { SettingsRepository.refresh() } }
        }
    }
}
