package com.ixdanex.store

import android.content.Context
import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ApplicationProvider
import app.session.PrefsStore
import com.ixdanex.store.data.local.StoreBootstrap
import com.ixdanex.store.data.repository.AuthRepository
import kotlinx.coroutines.runBlocking
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf

/**
 * Runs before the activity starts (give it a lower rule order than the compose rule): the stub
 * server runs, the app's stores start from a guest session, and [phone], when given, signs in
 * with the code the server printed.
 */
class StoreRule(private val phone: String? = null) : ExternalResource() {
    val server get() = StubBackend.start()

    /** The signed-in account as the server holds it. */
    val account get() = server.accounts.values.first { it.phone == phone }

    override fun before() {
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

    // Compose's UI dispatcher keeps a "frame scheduled" flag: work a test leaves on the main looper
    // (e.g. state written outside any screen) runs here, before Robolectric clears the looper, or
    // later tests' screens never get idle.
    override fun after() {
        shadowOf(Looper.getMainLooper()).runToEndOfTasks()
    }
}

/** Waits (in real time: the app loads over HTTP) until [text] shows. */
fun ComposeTestRule.waitForText(text: String, timeoutMillis: Long = 10_000) =
    waitUntil(timeoutMillis) { onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

/** A tab of the bottom bar. */
fun ComposeTestRule.tab(label: String) = onAllNodes(hasText(label) and isSelectable())[0]
