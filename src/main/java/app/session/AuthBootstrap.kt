package app.session

import app.api.CatalogCache
import app.shop.AccountManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeout

/**
 * 鉴权启动器：加载目录，并在存在登录令牌时于后台刷新登录态。
 */
internal object AuthBootstrap {
    private val sessionMutex = Mutex()
    private val scope = CoroutineScope(Job() + Dispatchers.IO)
    @Volatile
    private var started = false

    /** 在互斥锁内等待目录加载（最多 6 秒）；加载失败且没有缓存时返回 false。 */
    suspend fun restoreSession(): Boolean {
        sessionMutex.withLock {
            // Later calls return at once only when the catalog is also ready; otherwise loading
            // runs again.
            if (started && CatalogCache.ready) return true
            val usedCache = CatalogCache.loadCache()
            var catalogFailed = false
            try {
                withTimeout(6_000L) { awaitCatalog(usedCache) }
            } catch (catalogError: Throwable) {
                currentCoroutineContext().ensureActive()
                catalogFailed = true
            }
            started = true
            if (!PrefsStore.readString("auth_token").isNullOrBlank()) {
                // The refresh is not awaited, so the result never waits on it.
                scope.launch { refreshSession() }
            }
            // False only when loading failed and no cache was loaded.
            return !(catalogFailed && !usedCache)
        }
    }

    /** A catalog restored from file is still refreshed from the network; otherwise the first load runs. */
    private suspend fun awaitCatalog(usedCache: Boolean) = CatalogCache.refresh(force = usedCache)

    /** Reloads the signed-in user; a failure keeps the stored session as it is. */
    private suspend fun refreshSession() {
        runCatching { AccountManager.refreshUser() }
    }
}
