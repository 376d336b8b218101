/*
 * Tests of the data layer against the stub server, with no UI. Each test starts from initialised
 * stores and a guest session. The tests check that StoreBootstrap.load fills CatalogCache, that
 * login with the code the server printed yields a token that the server-side cart honours, and
 * that a wrong code surfaces the server's error message.
 */
package com.ixdanex.store.data

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.api.ApiException
import app.session.PrefsStore
import com.ixdanex.store.StubBackend
import com.ixdanex.store.data.local.StoreBootstrap
import com.ixdanex.store.data.remote.ApiClient
import com.ixdanex.store.data.remote.CatalogCache
import com.ixdanex.store.data.repository.AuthRepository
import com.ixdanex.store.data.repository.CartRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StoreBackendTest {
    /**
     * Starting the stub also sets store.baseUrl, so ApiClient reaches it for every test in the
     * class.
     */
    private val server = StubBackend.start()

    /**
     * Clearing the session before each test keeps a login from one test from leaking into the
     * next.
     */
    @Before
    fun initStores() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        StoreBootstrap.init(context)
        PrefsStore.instance.init(context)
        AuthRepository.clearSession()
    }

    @Test
    fun loadFillsTheCatalogueFromTheServer() = runBlocking {
        StoreBootstrap.load()

        assertTrue(CatalogCache.loaded)
        // Every category must have children, not just the list being non-empty.
        assertTrue(CatalogCache.categories.isNotEmpty() && CatalogCache.categories.all { it.children.isNotEmpty() })
        assertTrue(CatalogCache.banners.isNotEmpty() && CatalogCache.hotSearchWords.isNotEmpty())
        assertTrue(CatalogCache.products.any { it.specs.isNotEmpty() && it.reviews.isNotEmpty() })
    }

    @Test
    fun loginWithThePrintedCodeGivesATokenThatLaterCallsCarry() = runBlocking {
        val phone = "13800000001"
        StoreBootstrap.load()
        AuthRepository.requestCode(phone)

        val user = AuthRepository.login(phone, server.codeFor(phone)!!)
        assertEquals(phone, user.phone)
        assertTrue(ApiClient.isLoggedIn())

        val product = CatalogCache.products.first { it.specs.isNotEmpty() }
        // The first option of the first spec gives a valid choice for a product with specs.
        CartRepository.buyNow(product, mapOf(product.specs[0].name to product.specs[0].options[0].text))
        // Dropping the local cart and refreshing means the item must come back from the server
        // under the login token.
        CartRepository.clearLocal()
        CartRepository.refresh()
        assertEquals(listOf(product.id), CartRepository.selectedItems.map { it.product.id })
    }

    @Test
    fun aWrongCodeFailsWithTheServersMessage() {
        val phone = "13800000002"
        runBlocking { AuthRepository.requestCode(phone) }
        // Adds 1 to the real code modulo 1,000,000 and zero-pads it to six digits, so "999999"
        // becomes "000000" and the result always differs from the real code.
        val wrong = "%06d".format((server.codeFor(phone)!!.toInt() + 1) % 1_000_000)

        // runBlocking rethrows the suspend call's exception, so assertThrows sees the
        // ApiException.
        val error = assertThrows(ApiException::class.java) { runBlocking { AuthRepository.login(phone, wrong) } }
        assertEquals("验证码错误，请重新输入", error.message)
        // A failed login must leave neither a token nor a current user.
        assertFalse(ApiClient.isLoggedIn())
        assertEquals(null, AuthRepository.currentUser.value)
    }
}
