package com.ixdanex.store.data.repository

import com.ixdanex.store.data.model.Address
import com.ixdanex.store.data.model.Order
import com.ixdanex.store.data.model.OrderLine
import com.ixdanex.store.data.model.OrderStatus
import org.json.JSONArray
import org.json.JSONObject

/**
 * An incomplete line still parses, with price 0.0 and quantity 1 as defaults.
 */
private fun JSONObject.toOrderLine() = OrderLine(
    productId = optString("productId"),
    name = optString("name"),
    imageKeyword = optString("imageKeyword"),
    specText = optString("specText"),
    price = optDouble("price", 0.0),
    quantity = optInt("quantity", 1)
)

/**
 * Never throws on absent keys: missing strings become "", numbers 0, timestamps 0L, and a missing
 * address becomes an all-empty Address.
 */
fun parseOrder(o: JSONObject): Order {
    val lines = o.optJSONArray("lines") ?: JSONArray()
    // Non-object entries in "lines" are skipped rather than failing the whole order.
    val ls = (0 until lines.length())
        .mapNotNull { lines.optJSONObject(it) }
        .map { it.toOrderLine() }
    // A missing "status" also ends up as PENDING_PAYMENT, since valueOf("") throws.
    return Order(
        id = o.optString("id"),
        lines = ls,
        totalAmount = o.optDouble("totalAmount", 0.0),
        freight = o.optDouble("freight", 0.0),
        discountAmount = o.optDouble("discountAmount", 0.0),
        // 未知状态值回退为待支付
        status = runCatching { OrderStatus.valueOf(o.optString("status")) }
            .getOrDefault(OrderStatus.PENDING_PAYMENT),
        payChannel = o.optString("payChannel"),
        transactionId = o.optString("transactionId"),
        paidAt = o.optLong("paidAt", 0L),
        shippedAt = o.optLong("shippedAt", 0L),
        expressCompany = o.optString("expressCompany"),
        trackingNo = o.optString("trackingNo"),
        createdAt = o.optLong("createdAt", 0L),
        address = o.optJSONObject("address")?.toAddress()
            ?: Address("", "", "", "", ""),
        refundStatus = o.optString("refundStatus"),
        refundAmount = o.optDouble("refundAmount", 0.0),
        refundReason = o.optString("refundReason"),
        refundAppliedAt = o.optLong("refundAppliedAt", 0L)
    )
}
