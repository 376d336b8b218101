/*
 * Turns org.json objects from the server into the app's address, member, order and points-rule
 * models. Every field is read with an opt accessor, so missing keys fall back to empty strings,
 * zero or a stated default instead of throwing. parseOrder builds its nested lines and reviews
 * inline and reuses parseAddress for the delivery address, while defaultPointRule holds the same
 * values parsePointRule falls back to.
 */
package app.shop

import app.model.Address
import app.model.MyReview
import app.model.Order
import app.model.OrderLine
import app.model.OrderStatus
import app.model.User
import org.json.JSONArray
import org.json.JSONObject

object JsonParsers {
    /**
     * Same pair of values parsePointRule uses when the server sends no usable numbers, so callers
     * without a fetched rule get matching behaviour.
     */
    val defaultPointRule = PointsRules(100.0, 1.0)

    /**
     * Missing keys become empty strings and isDefault becomes false; nothing here throws on an
     * incomplete object.
     */
    fun parseAddress(json: JSONObject): Address {
        return Address(
            addressId = json.optString("id"),
            recipientName = json.optString("name"),
            phone = json.optString("phone"),
            region = json.optString("region"),
            detail = json.optString("detail"),
            isDefault = json.optBoolean("isDefault", false)
        )
    }

    /**
     * Absent counts default to 0, and memberDiscountRate defaults to 1.0, so a member without that
     * key gets a factor of 1.0.
     */
    fun parseMember(json: JSONObject): User {
        return User(
            id = json.optString("id"),
            nickName = json.optString("nickName"),
            avatarKeyword = json.optString("avatarKeyword"),
            phone = json.optString("phone"),
            memberLevel = json.optString("memberLevel"),
            points = json.optInt("points", 0),
            coupons = json.optInt("coupons", 0),
            memberName = json.optString("memberName"),
            memberDiscountRate = json.optDouble("memberDiscountRate", 1.0),
            totalSpent = json.optDouble("totalSpent", 0.0),
            inviteCode = json.optString("inviteCode")
        )
    }

    fun parseOrder(json: JSONObject): Order {
        // A missing or non-array "lines" gives an order with no lines rather than an error.
        val linesArray = json.optJSONArray("lines") ?: JSONArray()
        val lines = mutableListOf<OrderLine>()
        for (index in 0 until linesArray.length()) {
            // Entries that are not JSON objects are skipped, so the list can be shorter than the
            // array.
            val lineJson = linesArray.optJSONObject(index) ?: continue
            lines.add(
                OrderLine(
                    productId = lineJson.optString("productId"),
                    name = lineJson.optString("name"),
                    imageKeyword = lineJson.optString("imageKeyword"),
                    specText = lineJson.optString("specText"),
                    price = lineJson.optDouble("price", 0.0),
                    quantity = lineJson.optInt("quantity", 1)
                )
            )
        }
        // valueOf throws for an empty or unknown name, so a missing or unrecognised status, e.g.
        // "" or "SHIPPING_X", becomes PENDING_PAYMENT.
        val status = try {
            OrderStatus.valueOf(json.optString("status"))
        } catch (e: Throwable) {
            OrderStatus.PENDING_PAYMENT
        }
        // Timestamps default to 0L and amounts to 0.0. A missing address becomes an Address with
        // all fields empty and isDefault false. In myReviews, non-object entries are dropped and a
        // review without a rating gets 5.
        return Order(
            id = json.optString("id"),
            lines = lines,
            totalAmount = json.optDouble("totalAmount", 0.0),
            freight = json.optDouble("freight", 0.0),
            discountAmount = json.optDouble("discountAmount", 0.0),
            status = status,
            payChannel = json.optString("payChannel"),
            transactionId = json.optString("transactionId"),
            paidAt = json.optLong("paidAt", 0L),
            shippedAt = json.optLong("shippedAt", 0L),
            expressCompany = json.optString("expressCompany"),
            trackingNo = json.optString("trackingNo"),
            createdAt = json.optLong("createdAt", 0L),
            address = json.optJSONObject("address")?.let { parseAddress(it) } ?: Address(
                addressId = "",
                recipientName = "",
                phone = "",
                region = "",
                detail = "",
                isDefault = false
            ),
            refundStatus = json.optString("refundStatus"),
            refundAmount = json.optDouble("refundAmount", 0.0),
            refundReason = json.optString("refundReason"),
            refundAppliedAt = json.optLong("refundAppliedAt", 0L),
            refundType = json.optString("refundType"),
            refundReturnCompany = json.optString("refundReturnCompany"),
            refundReturnTrackingNo = json.optString("refundReturnTrackingNo"),
            refundReturnAt = json.optLong("refundReturnAt", 0L),
            refundAuditedAt = json.optLong("refundAuditedAt", 0L),
            refundedAt = json.optLong("refundedAt", 0L),
            refundRejectReason = json.optString("refundRejectReason"),
            completedAt = json.optLong("completedAt", 0L),
            buyerRemark = json.optString("buyerRemark"),
            lotteryTier = json.optInt("lotteryTier", 0),
            reviewedIds = json.optJSONArray("reviewedIds")?.let {
                // Collects the reviewed product ids in array order.
                val ids = mutableListOf<String>()
                for (index in 0 until it.length()) {
                    val id = it.optString(index)
                    // Blank or non-string-convertible entries come back empty from optString and
                    // are left out.
                    if (id.isNotBlank()) ids.add(id)
                }
                ids
            } ?: emptyList(),
            myReviews = (0 until (json.optJSONArray("myReviews")?.length() ?: 0)).mapNotNull { index ->
                json.optJSONArray("myReviews")?.optJSONObject(index)?.let { reviewJson ->
                    MyReview(
                        id = reviewJson.optString("id"),
                        productId = reviewJson.optString("productId"),
                        rating = reviewJson.optInt("rating", 5),
                        content = reviewJson.optString("content"),
                        followContent = reviewJson.optString("followContent")
                    )
                }
            }
        )
    }

    /**
     * The first constructor argument is read from "yuanPerPoint" and the second from
     * "deductYuanPerPoint"; each must be positive or its default is used.
     */
    fun parsePointRule(json: JSONObject): PointsRules {
        // A missing, zero or negative value, e.g. "yuanPerPoint": 0, falls back to 100.0, as does
        // a non-numeric one.
        val ptsPerYuan = json.optDouble("yuanPerPoint", 100.0).takeIf { it > 0 } ?: 100.0
        val yuanPerPts = json.optDouble("deductYuanPerPoint", 1.0).takeIf { it > 0 } ?: 1.0
        return PointsRules(ptsPerYuan, yuanPerPts)
    }

}
