package com.ixdanex.store

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.snapshots.ObserverHandle
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.session.PrefsStore
import com.ixdanex.store.data.local.StoreBootstrap
import com.ixdanex.store.data.repository.AuthRepository
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.runBlocking
import org.junit.rules.ExternalResource

/**
 * Runs before the activity starts (give it a lower rule order than the compose rule): the stub
 * server runs, the app's stores start from a guest session, and [phone], when given, signs in
 * with the code the server printed.
 */
class StoreRule(private val phone: String? = null) : ExternalResource() {
    val server get() = StubBackend.start()

    /** The signed-in account as the server holds it. */
    val account get() = server.accounts.values.first { it.phone == phone }

    private var applyWrites: ObserverHandle? = null

    override fun before() {
        applyGlobalWritesOnTheMainLooper()
        server
        val context = ApplicationProvider.getApplicationContext<Context>()
        StoreBootstrap.init(context)
        PrefsStore.instance.init(context)
        AuthRepository.clearSession()
        if (phone != null) runBlocking {
            AuthRepository.requestCode(phone)
            AuthRepository.login(phone, server.codeFor(phone)!!)
        }
    }

    // Compose applies state written outside a composition (a repository's flow collected off the main
    // thread, say) through a dispatcher that keeps a "message posted" flag. When a test ends while
    // that message waits on the main looper, Robolectric clears the looper and the flag stays set for
    // every later test of the sandbox: the writes are never applied and no later screen gets idle.
    // Each test therefore applies them from its own handler, which the compose rule idles.
    private fun applyGlobalWritesOnTheMainLooper() {
        Snapshot.sendApplyNotifications()
        val handler = Handler(Looper.getMainLooper())
        val posted = AtomicBoolean(false)
        applyWrites = Snapshot.registerGlobalWriteObserver {
            if (posted.compareAndSet(false, true)) handler.post {
                posted.set(false)
                Snapshot.sendApplyNotifications()
            }
        }
    }

    override fun after() {
        applyWrites?.dispose()
    }
}

/** Waits (in real time: the app loads over HTTP) until [text] shows. */
fun ComposeTestRule.waitForText(text: String, timeoutMillis: Long = 10_000) =
    waitUntil(timeoutMillis) { onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

/** A tab of the bottom bar. */
fun ComposeTestRule.tab(label: String) = onAllNodes(hasText(label) and isSelectable())[0]

/** Opens the profile tab and waits until [marker] shows there. */
fun ComposeTestRule.openProfile(marker: String) {
    waitForText("我的", 15_000)
    tab("我的").performClick()
    waitForText(marker)
}
