/*
 * Exercises coupon claims against the test server through two repositories, and each class signs
 * in its own account. Claims report through a callback, which the tests turn into a blocking
 * result.
 */
package com.ixdanex.store.feature.coupon

import com.ixdanex.store.StoreRule
import com.ixdanex.store.data.repository.CouponRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.TimeUnit

/** A claim the server refuses (sold out, or claimed before) reports failure and leaves the user's coupons as they were. */
@RunWith(RobolectricTestRunner::class)
class CouponClaimTest {
    @get:Rule val store = StoreRule("13800008401")

    private fun claim(templateId: String): Boolean {
        // Capacity 1 holds the single callback result; poll waits up to 10 s and returns null on
        // timeout, which the !! turns into a NullPointerException.
        val result = ArrayBlockingQueue<Boolean>(1)
        CouponRepository.claim(templateId) { result.put(it) }
        return result.poll(10, TimeUnit.SECONDS)!!
    }

    @Test
    fun aRefusedClaimReportsFailureAndKeepsTheCoupons() {
        // Loads the templates first, so the sold-out and claimed flags can be read from available.
        runBlocking { CouponRepository.refresh() }
        assertEquals(false, claim("t4"))
        assertTrue(CouponRepository.coupons.value.isEmpty())
        assertEquals(true, CouponRepository.available.value.first { it.templateId == "t4" }.soldOut)

        // The first claim of t2 succeeds and the second is refused, which leaves one coupon.
        assertEquals(true, claim("t2"))
        assertEquals(false, claim("t2"))
        assertEquals(listOf("无门槛5元券"), CouponRepository.coupons.value.map { it.title })
        assertEquals(true, CouponRepository.available.value.first { it.templateId == "t2" }.claimed)
    }
}

/** The welfare screen's repository claims the coupon it is given on the server. */
@RunWith(RobolectricTestRunner::class)
class WelfareCouponClaimTest {
    @get:Rule val store = StoreRule("13800008402")

    @Test
    fun theWelfareRepositorysClaimSendsTheClaimForItsCoupon() {
        val result = ArrayBlockingQueue<Boolean>(1)
        // This CouponRepository is the one in app.shop, not the data.repository one used above.
        app.shop.CouponRepository.claimCoupon("t2") { result.put(it) }
        assertEquals(true, result.poll(10, TimeUnit.SECONDS))
        assertEquals(listOf("无门槛5元券"), app.shop.CouponRepository.couponsFlow.value.map { it.title })
    }
}
