/*
 * Checks cart rules through CartRepository without UI: a quantity is kept between 1 and 99, and a
 * line is priced by its chosen spec. StoreBootstrap.load fills CatalogCache before products are
 * looked up there. Changes land in CartRepository.items later, so waitFor polls every 20 ms for up
 * to 10 s.
 */
package com.ixdanex.store.feature.cart

import com.ixdanex.store.StoreRule
import com.ixdanex.store.data.local.StoreBootstrap
import com.ixdanex.store.data.remote.CatalogCache
import com.ixdanex.store.data.repository.CartRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The cart's rules: a quantity stays within 1 to 99, and a line counts at its chosen spec's price. */
@RunWith(RobolectricTestRunner::class)
class CartRulesTest {
    /**
     * JUnit builds a new instance for each test, so the counter gives each one its own account:
     * the first gets 1380000 + 8301, the second 1380000 + 8302.
     */
    private val phone = "1380000" + (8300 + ++started)
    @get:Rule val store = StoreRule(phone)

    private companion object { var started = 0 }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            // Past the deadline check throws IllegalStateException with "condition not met",
            // failing the test.
            check(System.currentTimeMillis() < end) { "condition not met" }
            Thread.sleep(20)
        }
    }

    private fun line(productId: String) = CartRepository.items.value.first { it.product.id == productId }

    @Test
    fun aQuantityIsKeptWithinOneTo99() {
        runBlocking { StoreBootstrap.load(); CartRepository.buyNow(CatalogCache.products.first { it.id == "p503" }, emptyMap()) }

        // Asking for 150 must settle at 99.
        CartRepository.updateQuantity(line("p503"), 150)
        waitFor { line("p503").quantity == 99 }
        // Asking for 0 must settle at 1 and not remove the line.
        CartRepository.updateQuantity(line("p503"), 0)
        waitFor { line("p503").quantity == 1 }
        // Reloading from the server shows the clamped value was stored there, not only held
        // locally.
        runBlocking { CartRepository.refresh() }
        assertEquals(1, line("p503").quantity)
    }

    @Test
    fun aLineCountsAtItsChosenSpecsPrice() {
        runBlocking { StoreBootstrap.load() }
        val earbuds = CatalogCache.products.first { it.id == "p302" }
        // Two of the Pro 版 spec make 798 in all, 399 each.
        CartRepository.add(earbuds, mapOf("颜色" to "珍珠白", "版本" to "Pro 版"), quantity = 2)
        waitFor { CartRepository.items.value.isNotEmpty() }
        assertEquals(798.0, CartRepository.selectedAmount, 0.001)

        // The same product with another spec becomes a second line, not a merged quantity, and
        // adds 299 to the total.
        CartRepository.add(earbuds, mapOf("颜色" to "珍珠白", "版本" to "标准版"))
        waitFor { CartRepository.items.value.size == 2 }
        assertEquals(798.0 + 299.0, CartRepository.selectedAmount, 0.001)
    }
}
