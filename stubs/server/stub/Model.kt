package stub

import org.json.JSONArray
import org.json.JSONObject

/** A signed-up shopper and everything the shop keeps for them. */
class Account(val id: String, val phone: String, val createdAt: Long) {
    var monthlyIssued = 0
    var nickName = "小鹿" + phone.takeLast(4)
    val avatarKeyword = "av" + (phone.last().code % 4 + 1)
    val inviteCode = "SHOP-" + id.uppercase()
    var points = 0
    var totalSpent = 0.0
    var freeChances = 0
    val shopChances = HashMap<Int, Int>()
    var personalizedRecommend = true
    var notifications = true
    val cart = mutableListOf<CartLine>()
    val addresses = mutableListOf<Address>()
    val wishlist = mutableListOf<Wish>()
    val coupons = mutableListOf<OwnedCoupon>()
    val pointLogs = mutableListOf<PointLog>()
    val messages = mutableListOf<Message>()
    val tickets = mutableListOf<Ticket>()
    val draws = mutableListOf<Draw>()
    val monthlyClaimed = mutableSetOf<String>()
}

class CartLine(val productId: String, val specs: Map<String, String>, var quantity: Int, var selected: Boolean = true)

class Address(val id: String, var name: String, var phone: String, var region: String, var detail: String, var isDefault: Boolean) {
    fun toJson(): JSONObject = JSONObject().put("id", id).put("name", name).put("phone", phone)
        .put("region", region).put("detail", detail).put("isDefault", isDefault)
}

class Wish(val productId: String, val addedPrice: Double, val createdAt: Long)

class OwnedCoupon(val id: String, val template: JSONObject, val expiresAt: Long, var usedOrderId: String = "")

class PointLog(val id: Long, val change: Int, val balanceAfter: Int, val reason: String, val reasonLabel: String,
               val remark: String, val orderId: String, val createdAt: Long)

class Message(val id: Long, val type: String, val category: String, val title: String, val content: String,
              val link: String, val createdAt: Long, var read: Boolean = false)

class Ticket(val id: String, val orderId: String, val category: String, val content: String, val createdAt: Long)

class Draw(val id: Long, val prize: JSONObject, val tier: Int, val createdAt: Long)

class OrderLine(val productId: String, val categoryId: String, val name: String, val imageKeyword: String,
                val specs: Map<String, String>, val specText: String, val price: Double, val quantity: Int)

/** An order; status and refund fields change as the shopper and the shop act on it. */
class Order(val id: String, val userId: String, val lines: List<OrderLine>, val totalAmount: Double, val freight: Double,
            val couponId: String, val couponDiscount: Double, val pointsUsed: Int, val pointsDeduction: Double,
            var address: JSONObject, val remark: String, val lotteryTier: Int, val createdAt: Long) {
    var status = "PENDING_PAYMENT"
    var payChannel = ""
    var transactionId = ""
    var paidAt = 0L
    var shippedAt = 0L
    var completedAt = 0L
    var expressCompany = ""
    var trackingNo = ""
    var remindedAt = 0L
    var pointsEarned = 0
    var refundStatus = ""
    var refundType = ""
    var refundReason = ""
    var refundAppliedAt = 0L
    var refundAuditedAt = 0L
    var refundReturnCompany = ""
    var refundReturnTrackingNo = ""
    var refundReturnAt = 0L
    var refundedAt = 0L
    var refundAmount = 0.0

    val discountAmount: Double get() = money(couponDiscount + pointsDeduction)
    val payAmount: Double get() = money((totalAmount + freight - discountAmount).coerceAtLeast(0.0))

    fun toJson(): JSONObject = JSONObject()
        .put("id", id)
        .put("lines", JSONArray(lines.map {
            JSONObject().put("productId", it.productId).put("name", it.name).put("imageKeyword", it.imageKeyword)
                .put("specText", it.specText).put("price", it.price).put("quantity", it.quantity)
        }))
        .put("totalAmount", totalAmount).put("freight", freight).put("discountAmount", discountAmount)
        .put("couponId", couponId).put("couponDiscount", couponDiscount)
        .put("pointsUsed", pointsUsed).put("pointsDeduction", pointsDeduction).put("payAmount", payAmount)
        .put("status", status).put("payChannel", payChannel).put("transactionId", transactionId)
        .put("paidAt", paidAt).put("shippedAt", shippedAt).put("completedAt", completedAt).put("createdAt", createdAt)
        .put("expressCompany", expressCompany).put("trackingNo", trackingNo).put("remindedAt", remindedAt)
        .put("address", address).put("buyerRemark", remark).put("lotteryTier", lotteryTier)
        .put("refundStatus", refundStatus).put("refundType", refundType).put("refundReason", refundReason)
        .put("refundAppliedAt", refundAppliedAt).put("refundAuditedAt", refundAuditedAt)
        .put("refundReturnCompany", refundReturnCompany).put("refundReturnTrackingNo", refundReturnTrackingNo)
        .put("refundReturnAt", refundReturnAt).put("refundedAt", refundedAt).put("refundAmount", refundAmount)
        .put("refundRejectReason", "").put("reviewedIds", JSONArray()).put("myReviews", JSONArray())
}

/** A catalogue product from the seed, with its stock and sales kept up to date. */
class Product(private val seed: JSONObject, startedAt: Long) {
    val id: String = seed.getString("id")
    val name: String = seed.getString("name")
    val categoryId: String = seed.getString("categoryId")
    val imageKeyword: String = seed.optString("imageKeyword")
    val price: Double = seed.getDouble("price")
    var stock: Int = seed.optInt("stock", 0)
    var sold: Int = seed.optInt("sold", 0)
    /** The member level code (V2, ...) whose holders get [memberPrice]; blank for none. */
    val memberLevel: String = seed.optString("memberLevel")
    val memberPrice: Double = seed.optDouble("memberPrice", 0.0)
    private val flashEndsAt = if (seed.optBoolean("flashSale")) startedAt + seed.optLong("flashHours", 0) * 3_600_000 else 0L
    private val specs: List<JSONObject> = seed.optJSONArray("specs")?.objects().orEmpty()

    private fun options(group: JSONObject): List<Any> = group.optJSONArray("options")?.let { a -> (0 until a.length()).map { a.get(it) } }.orEmpty()
    private fun text(option: Any): String = (option as? JSONObject)?.optString("text") ?: option.toString()

    /** The chosen options, every group filled (the first option where none was chosen); unknown choices fail. */
    fun normalise(chosen: Map<String, String>): LinkedHashMap<String, String> {
        val known = specs.map { it.optString("name") }
        if (chosen.keys.any { it !in known }) throw ShopError(400, "所选规格不存在")
        val out = LinkedHashMap<String, String>()
        for (group in specs) {
            val options = options(group).map(::text)
            val pick = chosen[group.optString("name")]?.takeIf { it.isNotEmpty() } ?: options.firstOrNull() ?: continue
            if (pick !in options) throw ShopError(400, "所选规格不存在")
            out[group.optString("name")] = pick
        }
        return out
    }

    fun specText(chosen: Map<String, String>): String = specs.mapNotNull { chosen[it.optString("name")] }.joinToString(" / ")

    /** A chosen option's own price replaces the base price (the last such group wins); a member price replaces the base price. */
    fun unitPrice(chosen: Map<String, String>, memberPriced: Boolean): Double {
        var unit = if (memberPriced) memberPrice else price
        for (group in specs) {
            val option = options(group).firstOrNull { text(it) == chosen[group.optString("name")] } as? JSONObject ?: continue
            if (option.has("price")) unit = option.getDouble("price")
        }
        return unit
    }

    fun flashLeftSeconds(now: Long): Long = ((flashEndsAt - now) / 1000).coerceAtLeast(0)

    fun toJson(now: Long, memberPriced: Boolean, memberLevelName: String): JSONObject {
        val o = JSONObject(seed.toString())
        o.remove("flashHours")
        o.remove("memberPrice")
        val reviews = o.optJSONArray("reviews") ?: JSONArray()
        val good = reviews.objects().count { it.optInt("rating", 5) >= 4 }
        o.put("stock", stock).put("sold", sold).put("reviewCount", reviews.length())
            .put("goodRate", if (reviews.length() == 0) 100.0 else money(good * 100.0 / reviews.length()))
        val left = flashLeftSeconds(now)
        o.put("flashSale", left > 0).put("flashLeftSeconds", left)
        if (memberLevel.isNotEmpty()) o.put("memberLevelName", memberLevelName)
        if (memberPriced) o.put("memberPrice", memberPrice).put("memberSave", money(price - memberPrice)).put("memberRate", money(memberPrice / price))
        return o
    }
}
