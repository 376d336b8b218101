/*
 * Keeps an in-memory order list and a map of reminder timestamps as state flows, and keeps them in
 * step with the backend through ApiClient. The single-order calls (cancel, address change, return,
 * refund and refresh) each parse the returned order and swap it into the list by id. loadOrders
 * replaces both flows at once. placeOrder puts the new order at the front, then re-fetches the
 * cart, coupons and user, ignoring any failures. The invoice, tracking and upload calls only
 * return parsed data, and submitReviews writes to the list only through its refresh.
 */
package app.shop

import app.api.ApiClient
import app.model.Address
import app.model.CartItem
import app.model.Order
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

object OrderRepository {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Writers always assign a whole new list rather than changing it in place, so collectors of
     * ordersFlow see every change as a new value.
     */
    internal val orders = MutableStateFlow<List<Order>>(emptyList())
    val ordersFlow: StateFlow<List<Order>> = orders.asStateFlow()
    /** 订单ID → remindedAt 时间戳；仅保存 >0 的值 */
    internal val reminders = MutableStateFlow<Map<String, Long>>(emptyMap())
    val remindersFlow: StateFlow<Map<String, Long>> = reminders.asStateFlow()

    /**
     * Scans the current list snapshot; the result is null if the list has not been loaded yet or
     * the id is absent.
     */
    fun findOrder(id: String): Order? = orders.value.firstOrNull { it.id == id }

    /** 后端 POST /orders/:id/cancel。返回取消后的订单。
     *  失败会抛异常。 */
    suspend fun cancelOrder(orderId: String): Order {
        val json = ApiClient.toJsonObject(ApiClient.postJson("/orders/$orderId/cancel", null))
        val updated = JsonParsers.parseOrder(json)
        // The map only replaces an entry whose id matches. If the order was never loaded, the
        // updated order is returned but not added to the list.
        orders.value = orders.value.map { o -> if (o.id == orderId) updated else o }
        return updated
    }

    /** 后端 PUT /orders/:id/address。 */
    suspend fun updateAddress(orderId: String, addressId: String): Order {
        val json = ApiClient.toJsonObject(
            withContext(Dispatchers.IO) {
                // Unlike the postJson and getJson calls, this raw request is wrapped in an
                // explicit switch to the IO dispatcher.
                ApiClient.request("PUT", "/orders/$orderId/address", emptyMap(), JSONObject().put("addressId", addressId))
            }
        )
        val updated = JsonParsers.parseOrder(json)
        orders.value = orders.value.map { o -> if (o.id == orderId) updated else o }
        return updated
    }

    /** 后端 POST /orders/:id/refund/return。 */
    suspend fun requestReturn(orderId: String, company: String, trackingNo: String): Order {
        val body = JSONObject().put("company", company).put("trackingNo", trackingNo)
        val json = ApiClient.toJsonObject(ApiClient.postJson("/orders/$orderId/refund/return", body))
        val updated = JsonParsers.parseOrder(json)
        orders.value = orders.value.map { o -> if (o.id == orderId) updated else o }
        return updated
    }

    /**
     * 后端 POST /orders/:id/refund。
     * 返回 (订单, 是否已自动退款)。
     */
    suspend fun refundOrder(orderId: String, reason: String, type: String): Pair<Order, Boolean> {
        val body = JSONObject().put("reason", reason).put("type", type)
        val obj = ApiClient.toJsonObject(ApiClient.postJson("/orders/$orderId/refund", body))
        val updated = JsonParsers.parseOrder(obj)
        orders.value = orders.value.map { o -> if (o.id == orderId) updated else o }
        // A missing or non-boolean autoRefunded field gives false, so the caller treats the refund
        // as not automatic.
        val auto = obj.optBoolean("autoRefunded", false)
        return updated to auto
    }

    /** 后端 GET /orders/:id — 重取单个订单的最新状态。 */
    suspend fun refreshOrder(orderId: String): Order {
        val json = ApiClient.toJsonObject(ApiClient.getJson("/orders/$orderId"))
        val updated = JsonParsers.parseOrder(json)
        orders.value = orders.value.map { o -> if (o.id == orderId) updated else o }
        return updated
    }

    /** 拉取订单列表 — 后端 GET /orders */
    suspend fun loadOrders() {
        val array = ApiClient.toJsonArray(ApiClient.getJson("/orders"))
        // Entries that are not JSON objects are skipped, so the list can end up shorter than this
        // preallocated capacity.
        val list = ArrayList<Order>(array.length())
        val rem = LinkedHashMap<String, Long>()
        for (i in 0 until array.length()) {
            val obj = array.optJSONObject(i) ?: continue
            list.add(JsonParsers.parseOrder(obj))
            val ts = obj.optLong("remindedAt", 0)
            // Only positive timestamps are stored. A missing remindedAt defaults to 0 and leaves
            // no entry, so reminded orders are simply the map's keys. Duplicate ids keep the later
            // value.
            if (ts > 0) rem[obj.optString("id")] = ts
        }
        // Orders are published before reminders, so a collector can briefly see the new orders
        // paired with the old reminder map.
        orders.value = list
        reminders.value = rem
    }

    /**
     * 创建订单：POST /orders。
     * - [buyNow] 非空 → 立即购买单商品路径：发 { buyNow: { productId, specs, quantity }, addressId }。
     * - [buyNow] == null → 购物车路径：只发 { addressId }，成功后重新拉取购物车。
     * 返回后端订单。
     */
    suspend fun placeOrder(
        address: Address,
        couponId: String?,
        usePoints: Boolean,
        buyNow: CartItem?,
        remark: String
    ): Order {
        val body = JSONObject().put("addressId", address.addressId)
        // Blank coupon ids and remarks are left out of the body entirely, and usePoints is sent
        // only when true.
        if (!couponId.isNullOrBlank()) body.put("couponId", couponId)
        if (usePoints) body.put("usePoints", true)
        // For example, a remark of "  hi  " is sent as "hi", and a 150-character remark is cut to
        // its first 100 characters after trimming.
        if (!remark.isNullOrBlank()) body.put("remark", remark.trim().take(100))
        if (buyNow != null) {
            val buyNowJson = JSONObject()
                .put("productId", buyNow.product.id)
                .put("specs", JSONObject(buyNow.selectedSpecs))
                .put("quantity", buyNow.quantity)
            body.put("buyNow", buyNowJson)
        }
        val resp = ApiClient.postJson("/orders", body)
        val order = JsonParsers.parseOrder(ApiClient.toJsonObject(resp))
        // The new order goes at the front without checking whether its id is already in the list.
        orders.value = listOf(order) + orders.value
        // 购物车路径：重新拉取购物车以同步本地数量。
        if (buyNow == null) {
            // This and the two follow-up refreshes below are wrapped in runCatching, so the placed
            // order is still returned when any of them fails.
            runCatching { CartApi.fetchCart() }
        }
        // 优惠券、积分等可能已变化，统一重取，失败均沉默忽略。
        runCatching { CouponRepository.loadCoupons() }
        runCatching { AccountManager.refreshUser() }
        return order
    }

    /**
     * 发起开票申请：POST /orders/:id/invoice。
     * 失败会抛异常。
     */
    suspend fun requestInvoice(orderId: String, titleType: String, title: String, taxNo: String, email: String) {
        val body = JSONObject().put("titleType", titleType).put("title", title).put("taxNo", taxNo).put("email", email)
        // The response body is discarded; exceptions thrown by the request reach the caller.
        withContext(Dispatchers.IO) { ApiClient.request("POST", "/orders/$orderId/invoice", emptyMap(), body) }
    }

    /** 拉取当前用户的发票记录：GET /invoices。 */
    suspend fun getInvoices(): List<InvoiceRecord> {
        val array = ApiClient.toJsonArray(ApiClient.getJson("/invoices"))
        // Non-object entries are dropped. Missing fields fall back to optString defaults, an
        // amount of 0.0 and a createdAt of 0.
        return (0 until array.length()).mapNotNull { i ->
            val o = array.optJSONObject(i) ?: return@mapNotNull null
            InvoiceRecord(
                id = o.optString("id"), orderId = o.optString("orderId"),
                titleType = o.optString("titleType"), title = o.optString("title"),
                amount = o.optDouble("amount", 0.0), status = o.optString("status"),
                createdAt = o.optLong("createdAt", 0L)
            )
        }
    }

    /** 补充评价文字：POST /reviews/:id/follow。失败会抛异常。 */
    suspend fun followReview(reviewId: String, content: String) {
        withContext(Dispatchers.IO) {
            ApiClient.request("POST", "/reviews/$reviewId/follow", emptyMap(), JSONObject().put("content", content))
        }
    }

    /** 拉取订单物流（快递跟踪）：GET /orders/:id/express。无信息时 traces 可能为空。 */
    suspend fun getTracking(orderId: String): ExpressInfo {
        val obj = ApiClient.toJsonObject(ApiClient.getJson("/orders/$orderId/express"))
        // A missing traces array leaves an empty trace list instead of throwing.
        val tracesArr = obj.optJSONArray("traces")
        val traces = ArrayList<ExpressTrace>()
        if (tracesArr != null) {
            for (i in 0 until tracesArr.length()) {
                val t = tracesArr.optJSONObject(i) ?: continue
                traces.add(ExpressTrace(time = t.optString("time"), text = t.optString("text")))
            }
        }
        return ExpressInfo(
            obj.optString("company"),
            obj.optString("trackingNo"),
            obj.optString("source"),
            traces
        )
    }

    /**
     * 提交订单全部评价：POST /orders/:id/reviews，成功后重取该订单。
     * 失败沉默忽略。
     */
    suspend fun submitReviews(orderId: String, reviews: List<ReviewInput>, anonymous: Boolean) {
        // The same anonymous flag is copied into every review entry.
        val arr = JSONArray()
        for (r in reviews) {
            arr.put(JSONObject()
                .put("productId", r.productId)
                .put("rating", r.rating)
                .put("content", r.content)
                .put("images", JSONArray(r.images))
                .put("anonymous", anonymous))
        }
        // The refresh runs only if the POST did not throw. Failures from either step are
        // swallowed, and the caller gets no signal.
        runCatching {
            withContext(Dispatchers.IO) {
                ApiClient.request("POST", "/orders/$orderId/reviews", emptyMap(), JSONObject().put("reviews", arr))
            }
            // 刷新本地订单
            refreshOrder(orderId)
        }
    }

    /**
     * 上传晒图。返回响应中的图片 URL。
     */
    suspend fun uploadImage(bytes: ByteArray): String {
        // The multipart upload runs on the IO dispatcher. Because optString is used, a response
        // without a url field does not throw.
        val obj = ApiClient.toJsonObject(withContext(Dispatchers.IO) { ApiClient.multipartJson(bytes) })
        return obj.optString("url")
    }
}
