/*
 * Drives CheckoutViewModel against the test server. Each test signs in a fresh account, puts a 128
 * kitchen line and a 15.9 pet line in the cart, claims a store-wide and a digital-only coupon, and
 * loads user data before building the view model. Its flows are collected for the whole test on an
 * unconfined scope. The tests poll the values with waitFor, because the amounts settle only after
 * the server's answers arrive. The cases cover coupon scope and threshold, points that match the
 * charged order, and a refused order that keeps the coupon and cart.
 */
package com.ixdanex.store.feature.checkout

import com.ixdanex.store.StoreRule
import com.ixdanex.store.data.local.StoreBootstrap
import com.ixdanex.store.data.model.Address
import com.ixdanex.store.data.remote.ApiClient
import com.ixdanex.store.data.repository.CartRepository
import com.ixdanex.store.data.repository.CouponRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules checkout's amounts rest on: coupon threshold and scope, points at the server's rate, a refused order. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class CheckoutViewModelTest {
    // Each test signs in as a new user, so carts and coupons start empty.
    private val phone = "1380000" + (8200 + ++started)
    /**
     * Kotlin initializes properties in declaration order, so phone is set before the rule reads
     * it; the first instance gets started = 1, so 8200 + 1 = 8201 ends the number.
     */
    @get:Rule val store = StoreRule(phone)

    /**
     * Unconfined, so each collector starts at once on the launching thread; stop cancels them all.
     */
    private val watching = CoroutineScope(Dispatchers.Unconfined)
    private lateinit var vm: CheckoutViewModel

    @Before
    fun startCheckout() {
        // Main is replaced before the view model exists, so work it dispatches to Main runs at
        // once on the calling thread; resetMain in stop restores it.
        Dispatchers.setMain(UnconfinedTestDispatcher())
        runBlocking {
            StoreBootstrap.load()
            add("p402", JSONObject())                       // kitchen, 128
            add("p503", JSONObject())                       // pet, 15.9
            ApiClient.post("/coupons/t1/claim")             // 满99减10, store-wide
            ApiClient.post("/coupons/t3/claim")             // 数码满299减30, digital only
            // Runs after the cart and coupon posts, so what it loads is read once they exist on
            // the server.
            StoreBootstrap.loadUserData()
        }
        vm = CheckoutViewModel()
        // The view model's flows run while someone collects them, as the screen does.
        listOf(vm.selectedCoupon, vm.discount, vm.payable, vm.pointsDeduction, vm.pointsAvailable).forEach { flow ->
            watching.launch { flow.collect {} }
        }
    }

    @After
    fun stop() {
        watching.cancel()
        Dispatchers.resetMain()
    }

    private suspend fun add(productId: String, specs: JSONObject) {
        ApiClient.post("/cart/add", JSONObject().put("productId", productId).put("specs", specs).put("quantity", 1))
    }

    /**
     * Throws NoSuchElementException when no owned coupon has that title, which fails the test.
     */
    private fun couponId(title: String) = CouponRepository.coupons.value.first { it.title == title }.id

    /**
     * Sums like 128 + 15.9 need not be exact in Double, so amounts match within 0.001.
     */
    private fun near(a: Double, b: Double) = kotlin.math.abs(a - b) < 0.001

    /**
     * Polls every 20 ms for up to 10 s, then fails with IllegalStateException; the flows update
     * asynchronously after server calls.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "condition not met" }
            Thread.sleep(20)
        }
    }

    @Test
    fun aCouponCountsOnlyForItsCategoryAndFromItsThreshold() {
        // 128 + 15.9 = 143.9, with both lines selected and no coupon.
        waitFor { near(vm.payable.value, 143.9) }
        CouponRepository.selectCoupon(couponId("数码满299减30"))
        // A refused pick changes nothing, so there is no value to wait for; the fixed pause gives
        // the flows time before the test checks that nothing moved.
        Thread.sleep(200)
        assertNull(vm.selectedCoupon.value)
        assertEquals(143.9, vm.payable.value, 0.001)

        CouponRepository.selectCoupon(couponId("全场满99减10"))
        // 143.9 reaches the 99 threshold, so 10 comes off: 133.9.
        waitFor { near(vm.payable.value, 133.9) }
        assertEquals(10.0, vm.discount.value, 0.001)

        // Without the 128 line the order is under the threshold: the coupon stays chosen but takes nothing off.
        CartRepository.toggleSelected(CartRepository.items.value.first { it.product.id == "p402" })
        // Only the 15.9 pet line stays selected.
        waitFor { near(vm.payable.value, 15.9) }
        assertEquals("全场满99减10", vm.selectedCoupon.value?.title)
        assertEquals(0.0, vm.discount.value, 0.001)
    }

    @Test
    fun pointsDeductAtTheServersRateAndTheOrderChargesTheSame() {
        // The sign-up gives 200 points; the server's rule makes a point worth 0.01 yuan.
        waitFor { vm.pointsAvailable.value == 200 && near(vm.payable.value, 143.9) }
        vm.toggleUsePoints(true)
        // 200 points × 0.01 = 2.0, so 143.9 − 2.0 = 141.9.
        waitFor { near(vm.pointsDeduction.value, 2.0) }
        assertEquals(141.9, vm.payable.value, 0.001)

        var placed: String? = null
        // The error callback also sets placed, so the wait ends on failure too, and the lookup
        // below is then made with the error text.
        vm.placeOrder(runBlocking { address() }, "", onSuccess = { placed = it.id }, onError = { placed = "error: $it" })
        waitFor { placed != null }
        val order = runBlocking { ApiClient.asObject(ApiClient.get("/orders/$placed")) }
        assertEquals(141.9, order.getDouble("payAmount"), 0.001)
        assertEquals(200, order.getInt("pointsUsed"))
        // After a successful order the points switch is off again.
        assertEquals(false, vm.usePoints.value)
    }

    @Test
    fun aRefusedOrderReportsTheServersMessageAndKeepsTheChoices() {
        waitFor { near(vm.payable.value, 143.9) }
        CouponRepository.selectCoupon(couponId("全场满99减10"))
        waitFor { near(vm.discount.value, 10.0) }
        // The id a0 names no address on the server for this account, and the test expects the
        // order to be refused with the message below.
        val unknown = Address("a0", "张三", phone, "上海市", "不存在的地址")

        var error: String? = null
        vm.placeOrder(unknown, "", onSuccess = { error = "placed" }, onError = { error = it })
        waitFor { error != null }
        assertEquals("请选择收货地址", error)
        assertEquals(couponId("全场满99减10"), CouponRepository.selectedCouponId.value)
        // Both cart lines are still on the server.
        assertEquals(2, runBlocking { ApiClient.asArray(ApiClient.get("/cart")).length() })
    }

    /**
     * Shared by every instance, so each new test instance takes the next number.
     */
    private companion object { var started = 0 }

    /**
     * The account is new, so after the refresh the address just posted is the only one and first()
     * returns it.
     */
    private suspend fun address(): Address {
        ApiClient.post("/addresses", JSONObject().put("name", "张三").put("phone", phone)
            .put("region", "上海市 浦东新区").put("detail", "世纪大道 1 号").put("isDefault", true))
        com.ixdanex.store.data.repository.UserRepository.refresh()
        return com.ixdanex.store.data.repository.UserRepository.addresses.value.first()
    }
}
