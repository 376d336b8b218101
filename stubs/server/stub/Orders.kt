package stub

import java.security.MessageDigest
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.floor
import org.json.JSONArray
import org.json.JSONObject

private const val PENDING_PAYMENT = "PENDING_PAYMENT"
private const val PENDING_SHIPMENT = "PENDING_SHIPMENT"
private const val PENDING_RECEIPT = "PENDING_RECEIPT"
private val REFUND_OPEN = setOf("PENDING", "APPROVED", "REFUNDING")

private fun yuan(v: Double) = "¥" + String.format(Locale.US, "%.2f", v)

private fun JSONObject.specs(): Map<String, String> =
    optJSONObject("specs")?.let { o -> o.keys().asSequence().associateWith { o.optString(it) } }.orEmpty()

internal fun ShopServer.cartJson(a: Account, now: Long): JSONArray = JSONArray(a.cart.mapNotNull { line ->
    val p = products[line.productId] ?: return@mapNotNull null
    JSONObject().put("product", productJson(p, a, now)).put("selectedSpecs", JSONObject(line.specs))
        .put("quantity", line.quantity).put("selected", line.selected).put("invalid", p.stock <= 0)
})

private fun ShopServer.line(c: Call): CartLine {
    val p = product(c.body.string("productId", "缺少商品编号"))
    val specs = p.normalise(c.body.specs())
    return c.user.cart.firstOrNull { it.productId == p.id && it.specs == specs } ?: throw ShopError(404, "购物车中没有该商品")
}

private fun checkStock(p: Product, quantity: Int) {
    if (p.stock <= 0) throw ShopError(400, "「${p.name}」已售罄")
    if (quantity > p.stock) throw ShopError(400, "「${p.name}」库存不足，仅剩 ${p.stock} 件")
}

internal fun ShopServer.cartRoutes() {
    val now = { System.currentTimeMillis() }
    route("GET", "/cart") { c -> cartJson(c.user, now()) }
    route("POST", "/cart/add") { c ->
        val a = c.user
        val p = product(c.body.string("productId", "缺少商品编号"))
        val specs = p.normalise(c.body.specs())
        val quantity = c.body.optInt("quantity", 1).coerceIn(1, 99)
        val existing = a.cart.firstOrNull { it.productId == p.id && it.specs == specs }
        val total = ((existing?.quantity ?: 0) + quantity).coerceAtMost(99)
        checkStock(p, total)
        if (existing != null) {
            existing.quantity = total
            existing.selected = true
        } else {
            a.cart.add(0, CartLine(p.id, specs, quantity))
        }
        cartJson(a, now())
    }
    route("POST", "/cart/update") { c ->
        val line = line(c)
        if (c.body.has("quantity")) {
            val quantity = c.body.optInt("quantity", line.quantity).coerceIn(1, 99)
            if (quantity > line.quantity) checkStock(product(line.productId), quantity)
            line.quantity = quantity
        }
        if (c.body.has("selected")) line.selected = c.body.optBoolean("selected")
        cartJson(c.user, now())
    }
    route("POST", "/cart/remove") { c ->
        c.user.cart.remove(line(c))
        cartJson(c.user, now())
    }
    route("POST", "/cart/select-all") { c ->
        val selected = c.body.optBoolean("selected", true)
        c.user.cart.forEach { it.selected = selected }
        cartJson(c.user, now())
    }
    route("POST", "/cart/clear") { c ->
        c.user.cart.clear()
        cartJson(c.user, now())
    }
    route("POST", "/cart/clear-selected") { c ->
        c.user.cart.removeAll { it.selected }
        cartJson(c.user, now())
    }
    route("POST", "/cart/clean-invalid") { c ->
        c.user.cart.removeAll { (products[it.productId]?.stock ?: 0) <= 0 }
        cartJson(c.user, now())
    }
    route("GET", "/cart/invalid-count") { c ->
        JSONObject().put("count", c.user.cart.count { (products[it.productId]?.stock ?: 0) <= 0 })
    }
}

private fun ShopServer.order(c: Call): Order =
    orders[c.param("id")]?.takeIf { it.userId == c.user.id } ?: throw ShopError(404, "订单不存在")

/** Places an order from the buyNow line or the selected cart lines, with its coupon and points. */
private fun ShopServer.placeOrder(c: Call, now: Long): Order {
    val a = c.user
    val address = a.addresses.firstOrNull { it.id == c.body.optString("addressId") } ?: throw ShopError(400, "请选择收货地址")
    val buyNow = c.body.optJSONObject("buyNow")
    val picked: List<Triple<Product, Map<String, String>, Int>> = if (buyNow != null) {
        val p = product(buyNow.string("productId", "缺少商品编号"))
        listOf(Triple(p, p.normalise(buyNow.specs()), buyNow.optInt("quantity", 1).coerceIn(1, 99)))
    } else {
        a.cart.filter { it.selected }.map { Triple(product(it.productId), it.specs, it.quantity) }
    }
    if (picked.isEmpty()) throw ShopError(400, "请先选择要结算的商品")
    picked.groupBy { it.first }.forEach { (p, rows) -> checkStock(p, rows.sumOf { it.third }) }
    val lines = picked.map { (p, specs, quantity) ->
        OrderLine(p.id, p.categoryId, p.name, p.imageKeyword, specs, p.specText(specs), money(p.unitPrice(specs, memberPriced(p, a))), quantity)
    }
    val total = money(lines.sumOf { it.price * it.quantity })
    val freight = if (total >= rules.optDouble("freeFreightThreshold", 0.0)) 0.0 else rules.optDouble("freight", 0.0)

    val couponId = c.body.optString("couponId").trim()
    var couponDiscount = 0.0
    val coupon = if (couponId.isEmpty()) null else a.coupons.firstOrNull { it.id == couponId } ?: throw ShopError(400, "优惠券不存在")
    if (coupon != null) {
        val t = coupon.template
        if (couponStatus(coupon, now) != "AVAILABLE") throw ShopError(400, "优惠券已使用或已过期")
        if (total < t.optDouble("threshold")) throw ShopError(400, "未满足优惠券使用门槛")
        if (t.optString("scopeType") == "CATEGORY" && lines.none { it.categoryId == t.optString("scopeCategoryId") }) {
            throw ShopError(400, "该优惠券不适用于所选商品")
        }
        couponDiscount = money(minOf(t.optDouble("amount"), total))
    }
    var pointsUsed = 0
    var pointsDeduction = 0.0
    if (c.body.optBoolean("usePoints")) {
        val rate = rules.getDouble("deductYuanPerPoint")
        val due = total + freight - couponDiscount
        pointsUsed = minOf(a.points, floor(due / rate + 1e-6).toInt()).coerceAtLeast(0)
        pointsDeduction = money(pointsUsed * rate)
    }
    val pay = money((total + freight - couponDiscount - pointsDeduction).coerceAtLeast(0.0))
    val tier = seed.getJSONObject("shopLottery").getJSONArray("tiers").objects()
        .filter { pay >= it.getDouble("threshold") }.maxOfOrNull { it.getInt("tier") } ?: 0
    val id = "XL" + SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(Date(now)) + nextId()
    val order = Order(id, a.id, lines, total, freight, coupon?.id.orEmpty(), couponDiscount, pointsUsed, pointsDeduction,
        address.toJson(), c.body.optString("remark").trim().take(100), tier, now)

    coupon?.usedOrderId = id
    changePoints(a, -pointsUsed, "ORDER_DEDUCT", "下单抵扣", now, id)
    picked.forEach { (p, _, quantity) -> p.stock -= quantity }
    if (buyNow == null) a.cart.removeAll { it.selected }
    orders[id] = order
    return order
}

private fun ShopServer.markPaid(o: Order, channel: String, now: Long) {
    val a = accounts[o.userId] ?: return
    o.status = PENDING_SHIPMENT
    o.payChannel = channel
    o.paidAt = now
    o.transactionId = channel.uppercase(Locale.US).take(2) + now + nextId()
    a.totalSpent = money(a.totalSpent + o.payAmount)
    o.pointsEarned = floor(o.payAmount / rules.getDouble("yuanPerPoint") + 1e-6).toInt()
    changePoints(a, o.pointsEarned, "ORDER_PAID", "购物奖励", now, o.id)
    o.lines.forEach { line -> products[line.productId]?.let { it.sold += line.quantity } }
    if (o.payAmount >= seed.getJSONObject("lottery").getDouble("orderThreshold")) a.freeChances++
    if (o.lotteryTier > 0) a.shopChances[o.lotteryTier] = (a.shopChances[o.lotteryTier] ?: 0) + 1
    notify(a, "ORDER", "ORDER", "支付成功", "订单 ${o.id} 已支付 ${yuan(o.payAmount)}，我们会尽快为您发货", now, "order/${o.id}")
}

private fun ShopServer.completeRefund(o: Order, now: Long) {
    val a = accounts[o.userId]
    val restock = o.shippedAt == 0L || o.refundType == "RETURN_REFUND"
    o.refundStatus = "REFUNDED"
    o.refundedAt = now
    if (o.refundAuditedAt == 0L) o.refundAuditedAt = now
    o.refundAmount = o.payAmount
    o.status = "REFUNDED"
    if (restock) o.lines.forEach { line -> products[line.productId]?.let { it.stock += line.quantity } }
    if (a == null) return
    a.totalSpent = money((a.totalSpent - o.payAmount).coerceAtLeast(0.0))
    changePoints(a, -minOf(o.pointsEarned, a.points), "REFUND_REVERSE", "退款扣回购物奖励", now, o.id)
    changePoints(a, o.pointsUsed, "REFUND_RETURN", "退款退回抵扣积分", now, o.id)
    notify(a, "REFUND", "ORDER", "退款成功", "订单 ${o.id} 已退款 ${yuan(o.refundAmount)}，款项将原路退回", now, "order/${o.id}")
}

/** What the shop does on its side once [ShopServer.merchantDelayMillis] has passed: ship, audit refunds, take returns back. */
internal fun ShopServer.settleMerchant(now: Long) {
    val delay = merchantDelayMillis
    for (o in orders.values) {
        val a = accounts[o.userId] ?: continue
        if (o.status == PENDING_SHIPMENT && o.refundStatus !in REFUND_OPEN && o.paidAt + delay <= now) {
            o.status = PENDING_RECEIPT
            o.shippedAt = o.paidAt + delay
            o.expressCompany = rules.optString("expressCompany")
            o.trackingNo = "SF" + (1_000_000_000L + Math.floorMod(o.id.hashCode().toLong(), 9_000_000_000L))
            notify(a, "ORDER", "ORDER", "订单已发货", "订单 ${o.id} 已由${o.expressCompany}发出，运单号 ${o.trackingNo}", now, "order/${o.id}")
        }
        if (o.refundStatus == "PENDING" && o.refundAppliedAt + delay <= now) {
            o.refundAuditedAt = o.refundAppliedAt + delay
            if (o.refundType == "RETURN_REFUND") {
                o.refundStatus = "APPROVED"
                notify(a, "REFUND", "ORDER", "退货申请已通过", "请将订单 ${o.id} 的商品寄回，并填写退货物流单号", now, "order/${o.id}")
            } else {
                completeRefund(o, o.refundAuditedAt)
            }
        }
        if (o.refundStatus == "REFUNDING" && o.refundReturnAt + delay <= now) completeRefund(o, o.refundReturnAt + delay)
    }
}

private fun expressJson(o: Order, now: Long): JSONObject {
    val time = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
    val traces = mutableListOf<Pair<Long, String>>()
    if (o.shippedAt > 0) {
        val region = o.address.optString("region")
        traces += o.shippedAt to "商家已发货，${o.expressCompany}已揽收"
        traces += o.shippedAt + 6 * 3_600_000L to "快件已发往$region"
        traces += o.shippedAt + 20 * 3_600_000L to "快件已到达$region，正在派送中"
        if (o.completedAt > 0) traces += o.completedAt to "快件已签收，感谢使用${o.expressCompany}"
    }
    val shown = traces.filter { it.first <= maxOf(now, o.completedAt) }.sortedByDescending { it.first }
    return JSONObject().put("company", o.expressCompany).put("trackingNo", o.trackingNo)
        .put("source", if (o.shippedAt > 0) o.expressCompany else "")
        .put("traces", JSONArray(shown.map { JSONObject().put("time", time.format(Date(it.first))).put("text", it.second) }))
}

private fun md5(text: String): String =
    MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02X".format(it) }

/** The payload the channel's app SDK takes, signed over the order, amount and prepay id. */
private fun ShopServer.prepayPayload(o: Order, channel: String, now: Long): JSONObject {
    // The prepay id is made up locally, and the sign is an MD5 over the order id, amount, prepay
    // id, nonce and timestamp, with no merchant key. The real services issue the prepay id
    // themselves (WeChat Pay from its unified order call) and sign with the merchant's key (Alipay
    // with the merchant's RSA private key).
    val prepayId = "PP" + now + nextId()
    val nonce = md5(prepayId + random.nextLong()).take(16).lowercase()
    val timestamp = (now / 1000).toString()
    val sign = md5("${o.id}|${o.payAmount}|$prepayId|$nonce|$timestamp")
    return when (channel) {
        "alipay" -> {
            val biz = JSONObject().put("out_trade_no", o.id).put("total_amount", String.format(Locale.US, "%.2f", o.payAmount))
                .put("subject", "小鹿逛街订单 ${o.id}").put("product_code", "QUICK_MSECURITY_PAY")
            // Unlike a real Alipay orderString, this one has a fixed app_id and no sign_type or
            // version parameter. Its timestamp is in epoch seconds, where Alipay expects the form
            // yyyy-MM-dd HH:mm:ss.
            JSONObject().put("orderString", "app_id=2021000000000001&method=alipay.trade.app.pay&charset=utf-8&timestamp=$timestamp" +
                "&biz_content=" + URLEncoder.encode(biz.toString(), "UTF-8") + "&sign=$sign")
        }
        "wechat" -> JSONObject().put("appId", "wx5d2c1f9e8a7b6c40").put("partnerId", "1900000109").put("prepayId", prepayId)
            .put("package", "Sign=WXPay").put("nonceStr", nonce).put("timestamp", timestamp).put("sign", sign)
        "douyin" -> JSONObject().put("appid", "tt5d2c1f9e8a7b6c40").put("partnerid", "1900000110").put("prepayid", prepayId)
            .put("package", "Sign=DYPay").put("noncestr", nonce).put("timestamp", timestamp).put("sign", sign)
        else -> JSONObject().put("tn", now.toString() + nextId()).put("mode", "01")
    }
}

internal fun ShopServer.orderRoutes() {
    val now = { System.currentTimeMillis() }
    route("GET", "/orders") { c -> JSONArray(orders.values.filter { it.userId == c.user.id }.reversed().map { it.toJson() }) }
    route("POST", "/orders") { c -> placeOrder(c, now()).toJson() }
    route("GET", "/orders/{id}") { c -> order(c).toJson() }
    route("POST", "/orders/{id}/cancel") { c ->
        val o = order(c)
        if (o.status != PENDING_PAYMENT) throw ShopError(400, "当前订单状态不可取消")
        o.status = "CANCELLED"
        o.lines.forEach { line -> products[line.productId]?.let { it.stock += line.quantity } }
        c.user.coupons.firstOrNull { it.id == o.couponId }?.usedOrderId = ""
        changePoints(c.user, o.pointsUsed, "ORDER_CANCEL", "取消订单退回积分", now(), o.id)
        o.toJson()
    }
    route("POST", "/orders/{id}/confirm") { c ->
        val o = order(c)
        if (o.status != PENDING_RECEIPT) throw ShopError(400, "订单当前状态不可确认收货")
        if (o.refundStatus in REFUND_OPEN) throw ShopError(400, "售后处理中，暂不能确认收货")
        o.status = "COMPLETED"
        o.completedAt = now()
        o.toJson()
    }
    route("POST", "/orders/{id}/remind") { c ->
        val o = order(c)
        if (o.status != PENDING_SHIPMENT) throw ShopError(400, "当前订单无需催发货")
        if (now() - o.remindedAt < 3_600_000L) throw ShopError(400, "已提醒商家尽快发货，请稍后再试")
        o.remindedAt = now()
        JSONObject().put("remindedAt", o.remindedAt)
    }
    route("PUT", "/orders/{id}/address") { c ->
        val o = order(c)
        if (o.status != PENDING_PAYMENT && o.status != PENDING_SHIPMENT) throw ShopError(400, "订单已发货，无法修改收货地址")
        val address = c.user.addresses.firstOrNull { it.id == c.body.optString("addressId") } ?: throw ShopError(400, "收货地址不存在")
        o.address = address.toJson()
        o.toJson()
    }
    route("GET", "/orders/{id}/express") { c -> expressJson(order(c), now()) }
    route("POST", "/orders/{id}/refund") { c ->
        val o = order(c)
        if (o.status !in setOf(PENDING_SHIPMENT, PENDING_RECEIPT, "COMPLETED")) throw ShopError(400, "订单当前状态不可申请退款")
        if (o.refundStatus in REFUND_OPEN) throw ShopError(400, "退款申请处理中，请勿重复提交")
        o.refundReason = c.body.string("reason", "请选择退款原因")
        val type = c.body.optString("type").ifBlank { "REFUND_ONLY" }
        if (type != "REFUND_ONLY" && type != "RETURN_REFUND") throw ShopError(400, "退款类型不正确")
        // Nothing has left the warehouse yet: the refund goes through at once, without a return.
        val auto = o.status == PENDING_SHIPMENT
        o.refundType = if (auto) "REFUND_ONLY" else type
        o.refundAppliedAt = now()
        o.refundAuditedAt = 0L
        if (auto) completeRefund(o, now()) else o.refundStatus = "PENDING"
        o.toJson().put("autoRefunded", auto)
    }
    route("POST", "/orders/{id}/refund/return") { c ->
        val o = order(c)
        if (o.refundType != "RETURN_REFUND" || o.refundStatus != "APPROVED") throw ShopError(400, "当前售后无需填写退货物流")
        o.refundReturnCompany = c.body.string("company", "请填写物流公司")
        o.refundReturnTrackingNo = c.body.string("trackingNo", "请填写物流单号")
        o.refundReturnAt = now()
        o.refundStatus = "REFUNDING"
        o.toJson()
    }
    route("GET", "/after-sales") { c ->
        val mine = orders.values.filter { it.userId == c.user.id && it.refundStatus.isNotEmpty() }.reversed()
        val wanted = when (c.query["status"]) {
            "PROCESSING" -> mine.filter { it.refundStatus in REFUND_OPEN }
            "DONE" -> mine.filter { it.refundStatus !in REFUND_OPEN }
            else -> mine
        }
        JSONObject().put("processingCount", mine.count { it.refundStatus in REFUND_OPEN }).put("items", JSONArray(wanted.map { o ->
            JSONObject().put("id", "RF" + o.id).put("orderId", o.id).put("amount", o.payAmount).put("reason", o.refundReason)
                .put("typeLabel", if (o.refundType == "RETURN_REFUND") "退货退款" else "仅退款")
                .put("status", o.refundStatus).put("statusLabel", REFUND_LABELS[o.refundStatus].orEmpty())
                .put("rejectReason", "").put("appliedAt", o.refundAppliedAt).put("auditedAt", o.refundAuditedAt)
                .put("refundedAt", o.refundedAt).put("returnCompany", o.refundReturnCompany).put("returnTrackingNo", o.refundReturnTrackingNo)
        }))
    }

    route("GET", "/pay/channels", auth = false) { seed.getJSONArray("payChannels") }
    route("POST", "/orders/{id}/prepay") { c ->
        val o = order(c)
        if (o.status != PENDING_PAYMENT) throw ShopError(400, "订单状态已变更，无需支付")
        val id = c.body.string("channel", "请选择支付方式")
        val channel = seed.getJSONArray("payChannels").objects().firstOrNull { it.optString("id") == id } ?: throw ShopError(400, "不支持的支付方式")
        if (!channel.optBoolean("enabled", true)) throw ShopError(400, channel.optString("hint").ifBlank { "该支付方式暂不可用" })
        o.payChannel = id
        val payload = prepayPayload(o, id, now())
        payload.put("orderId", o.id).put("channel", id).put("amount", o.payAmount)
    }
    route("GET", "/orders/{id}/pay-status") { c ->
        val o = order(c)
        JSONObject().put("status", o.status).put("payChannel", o.payChannel).put("transactionId", o.transactionId).put("paidAt", o.paidAt)
    }
    // The provider's own notice (Alipay's notify_url, WeChat's pay notify), server to server and with no user
    // token: the way the shop learns of a payment. It must name the order, the channel it was prepaid for and
    // its exact amount; a repeated notice is answered the same and changes nothing.
    route("POST", "/pay/notify/{channel}", auth = false) { c ->
        val o = orders[c.body.optString("out_trade_no")] ?: throw ShopError(404, "订单不存在")
        // Every channel's notice is read here as a JSON body with Alipay's field names and no
        // signature check, and the amount is matched as a yuan string. Alipay posts its notice as
        // form fields that carry a sign to verify. WeChat Pay names the fields differently and
        // reports the amount as an integer count of fen.
        if (o.payChannel != c.param("channel") || c.body.optString("total_amount") != String.format(Locale.US, "%.2f", o.payAmount)) {
            throw ShopError(400, "支付通知与订单不符")
        }
        if (o.status == PENDING_PAYMENT) markPaid(o, o.payChannel, now())
        // The reply is JSON for every channel, whereas Alipay expects the bare text success and
        // WeChat Pay expects its own response format.
        JSONObject().put("result", "success")
    }
}

private val REFUND_LABELS = mapOf("PENDING" to "待审核", "APPROVED" to "待退货", "REFUNDING" to "退款中", "REFUNDED" to "已退款")
