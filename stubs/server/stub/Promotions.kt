package stub

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject

private const val DAY = 86_400_000L

private fun day(millis: Long) = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date(millis))

private fun startOf(field: Int, now: Long): Long = Calendar.getInstance().apply {
    timeInMillis = now
    if (field == Calendar.MONTH) set(Calendar.DAY_OF_MONTH, 1)
    set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
}.timeInMillis

internal fun couponStatus(c: OwnedCoupon, now: Long): String = when {
    c.usedOrderId.isNotEmpty() -> "USED"
    c.expiresAt < now -> "EXPIRED"
    else -> "AVAILABLE"
}

private fun templateJson(t: JSONObject): JSONObject = JSONObject().put("templateId", t.getString("id"))
    .put("title", t.optString("title")).put("amount", t.optDouble("amount")).put("threshold", t.optDouble("threshold"))
    .put("scope", t.optString("scope")).put("scopeType", t.optString("scopeType", "ALL"))
    .put("scopeCategoryId", t.optString("scopeCategoryId"))

private fun ownedJson(a: Account, now: Long): JSONArray = JSONArray(a.coupons.map {
    templateJson(it.template).put("id", it.id).put("expireDate", day(it.expiresAt)).put("status", couponStatus(it, now))
})

internal fun ShopServer.issueCoupon(a: Account, t: JSONObject, now: Long): OwnedCoupon =
    OwnedCoupon("c" + nextId(), t, now + t.optInt("validDays", 30) * DAY).also { a.coupons.add(0, it) }

private fun pick(prizes: List<JSONObject>, random: java.util.Random): JSONObject {
    var roll = random.nextInt(prizes.sumOf { it.optInt("weight", 1) })
    return prizes.first { roll -= it.optInt("weight", 1); roll < 0 }
}

/** Gives the prize; answers the coupon's title for a coupon prize. */
private fun ShopServer.award(a: Account, prize: JSONObject, tier: Int, now: Long): String {
    var couponName = ""
    when (prize.optString("type")) {
        "POINT" -> changePoints(a, prize.optInt("pointValue"), "LOTTERY_PRIZE", "抽奖奖励", now)
        "COUPON" -> couponName = issueCoupon(a, templates.getValue(prize.getString("templateId")), now).template.optString("title")
    }
    a.draws.add(0, Draw(nextId(), prize, tier, now))
    if (prize.optString("type") != "NONE") notify(a, "LOTTERY", "ACTIVITY", "恭喜中奖", "您抽中了「${prize.optString("name")}」，奖品已发放", now)
    return couponName
}

private fun ShopServer.prizeValue(prize: JSONObject): String = when (prize.optString("type")) {
    "POINT" -> "${prize.optInt("pointValue")}积分"
    "COUPON" -> templates[prize.optString("templateId")]?.optString("title").orEmpty()
    else -> ""
}

private fun ShopServer.recordJson(d: Draw): JSONObject = JSONObject().put("id", d.id).put("prizeName", d.prize.optString("name"))
    .put("prizeType", d.prize.optString("type")).put("prizeValue", prizeValue(d.prize)).put("createdAt", d.createdAt).put("tier", d.tier)

private fun prizeJson(p: JSONObject): JSONObject = JSONObject().put("id", p.getInt("id")).put("name", p.optString("name"))
    .put("type", p.optString("type")).put("pointValue", p.optInt("pointValue")).put("tier", p.optInt("tier"))

private fun ShopServer.lotteryJson(a: Account, now: Long): JSONObject {
    val cfg = seed.getJSONObject("lottery")
    val cost = cfg.getInt("costPoints")
    val limit = cfg.optInt("dailyLimit", -1)
    val today = a.draws.count { it.tier == 0 && it.createdAt >= startOf(Calendar.DAY_OF_MONTH, now) }
    val remain = if (limit < 0) -1 else (limit - today).coerceAtLeast(0)
    return JSONObject().put("enabled", true).put("costPoints", cost).put("dailyLimit", limit)
        .put("orderThreshold", cfg.optDouble("orderThreshold")).put("todayCount", today).put("remainToday", remain)
        .put("points", a.points).put("freeChances", a.freeChances)
        .put("drawable", remain != 0 && (a.freeChances > 0 || a.points >= cost))
        .put("prizes", JSONArray(cfg.getJSONArray("prizes").objects().map(::prizeJson)))
        .put("records", JSONArray(a.draws.filter { it.tier == 0 }.take(20).map { recordJson(it) }))
}

private fun ShopServer.memberJson(a: Account, now: Long): JSONObject {
    val level = levelOf(a)
    val next = levels.firstOrNull { it.getDouble("threshold") > level.getDouble("threshold") }
    val month = SimpleDateFormat("yyyy-MM", Locale.CHINA).format(Date(now))
    val templateIds = level.getJSONArray("templateIds").strings()
    val claimed = month in a.monthlyClaimed
    val hasPaid = orders.values.any { it.userId == a.id && it.paidAt >= startOf(Calendar.MONTH, now) && it.status != "REFUNDED" }
    return JSONObject().put("enabled", true).put("level", level.getInt("level")).put("levelCode", level.getString("code"))
        .put("levelName", level.getString("name")).put("discountRate", level.getDouble("discountRate"))
        .put("discountLabel", level.optString("discountLabel")).put("totalSpent", money(a.totalSpent))
        .put("nextLevelName", next?.optString("name").orEmpty()).put("nextThreshold", next?.getDouble("threshold") ?: 0.0)
        .put("upgradeGap", next?.let { money((it.getDouble("threshold") - a.totalSpent).coerceAtLeast(0.0)) } ?: 0.0)
        .put("levels", JSONArray(levels.map {
            JSONObject().put("level", it.getInt("level")).put("code", it.getString("code")).put("name", it.getString("name"))
                .put("threshold", it.getDouble("threshold")).put("discountRate", it.getDouble("discountRate"))
                .put("discountLabel", it.optString("discountLabel")).put("monthlyCoupons", it.getJSONArray("templateIds").length())
                .put("current", it === level).put("reached", it.getDouble("threshold") <= level.getDouble("threshold"))
        }))
        .put("monthly", JSONObject().put("enabled", templateIds.isNotEmpty()).put("month", month).put("level", level.getInt("level"))
            .put("templateIds", JSONArray(templateIds)).put("claimed", claimed).put("couponCount", templateIds.size)
            .put("hasPaid", hasPaid).put("claimable", templateIds.isNotEmpty() && hasPaid && !claimed))
        .put("issuedCount", a.monthlyIssued)
}

internal fun ShopServer.promotionRoutes() {
    val now = { System.currentTimeMillis() }
    route("GET", "/coupons") { c -> ownedJson(c.user, now()) }
    route("GET", "/coupons/available", auth = false) { c ->
        JSONArray(templates.values.filter { it.optBoolean("center") }.map { t ->
            templateJson(t).put("id", t.getString("id")).put("status", "AVAILABLE")
                .put("expireDate", day(now() + t.optInt("validDays", 30) * DAY))
                .put("claimed", c.account?.coupons?.any { it.template === t } == true)
                .put("soldOut", t.optInt("issued") >= t.optInt("total"))
        })
    }
    route("POST", "/coupons/{id}/claim") { c ->
        val t = templates[c.param("id")]?.takeIf { it.optBoolean("center") } ?: throw ShopError(404, "优惠券不存在")
        if (c.user.coupons.any { it.template === t }) throw ShopError(400, "您已领取过该优惠券")
        if (t.optInt("issued") >= t.optInt("total")) throw ShopError(400, "优惠券已抢光了")
        issueCoupon(c.user, t, now())
        t.put("issued", t.optInt("issued") + 1)
        ownedJson(c.user, now())
    }
    route("POST", "/coupons/{id}/use") { c ->
        val coupon = c.user.coupons.firstOrNull { it.id == c.param("id") } ?: throw ShopError(404, "优惠券不存在")
        if (couponStatus(coupon, now()) != "AVAILABLE") throw ShopError(400, "优惠券已使用或已过期")
        coupon.usedOrderId = "-"
        ownedJson(c.user, now())
    }

    route("GET", "/lottery") { c -> lotteryJson(c.user, now()) }
    route("POST", "/lottery/draw") { c ->
        val a = c.user
        val t = now()
        val info = lotteryJson(a, t)
        val cost = info.getInt("costPoints")
        if (info.getInt("remainToday") == 0) throw ShopError(400, "今日抽奖次数已用完，明天再来")
        val usedChance = a.freeChances > 0
        if (usedChance) {
            a.freeChances--
        } else {
            if (a.points < cost) throw ShopError(400, "积分不足，还差 ${cost - a.points} 积分")
            changePoints(a, -cost, "LOTTERY_COST", "积分抽奖", t)
        }
        val prize = pick(seed.getJSONObject("lottery").getJSONArray("prizes").objects(), random)
        val couponName = award(a, prize, 0, t)
        JSONObject().put("prizeId", prize.getInt("id")).put("name", prize.optString("name")).put("type", prize.optString("type"))
            .put("pointValue", prize.optInt("pointValue")).put("couponName", couponName)
            .put("costPoints", if (usedChance) 0 else cost).put("usedChance", usedChance)
            .put("points", a.points).put("freeChances", a.freeChances)
    }
    route("GET", "/lottery/shopping") { c ->
        val a = c.user
        val cfg = seed.getJSONObject("shopLottery")
        JSONObject().put("enabled", true)
            .put("tiers", JSONArray(cfg.getJSONArray("tiers").objects().map {
                JSONObject(it.toString()).put("chances", a.shopChances[it.getInt("tier")] ?: 0)
            }))
            .put("prizes", JSONArray(cfg.getJSONArray("prizes").objects().map(::prizeJson)))
            .put("records", JSONArray(a.draws.filter { it.tier > 0 }.take(20).map { recordJson(it) }))
            .put("totalChances", a.shopChances.values.sum())
    }
    route("POST", "/lottery/shop-draw") { c ->
        val a = c.user
        val tier = c.body.optInt("tier")
        val cfg = seed.getJSONObject("shopLottery")
        if (cfg.getJSONArray("tiers").objects().none { it.getInt("tier") == tier }) throw ShopError(400, "抽奖档位不存在")
        val chances = a.shopChances[tier] ?: 0
        if (chances <= 0) throw ShopError(400, "该档位暂无抽奖机会，下单满额即可获得")
        a.shopChances[tier] = chances - 1
        val prize = pick(cfg.getJSONArray("prizes").objects().filter { it.optInt("tier") == tier }, random)
        val couponName = award(a, prize, tier, now())
        JSONObject().put("prizeId", prize.getInt("id")).put("name", prize.optString("name")).put("type", prize.optString("type"))
            .put("pointValue", prize.optInt("pointValue")).put("couponName", couponName).put("costPoints", 0)
            .put("usedChance", true).put("remainingChances", chances - 1).put("tier", tier).put("points", a.points)
    }

    route("GET", "/points/logs") { c ->
        val a = c.user
        val limit = (c.query["limit"]?.toIntOrNull() ?: 30).coerceIn(1, 100)
        val before = c.query["beforeId"]?.toLongOrNull()?.takeIf { it > 0 } ?: Long.MAX_VALUE
        val older = a.pointLogs.filter { it.id < before }
        JSONObject().put("balance", a.points)
            .put("earned", a.pointLogs.filter { it.change > 0 }.sumOf { it.change })
            .put("spent", -a.pointLogs.filter { it.change < 0 }.sumOf { it.change })
            .put("items", JSONArray(older.take(limit).map {
                JSONObject().put("id", it.id).put("change", it.change).put("balanceAfter", it.balanceAfter)
                    .put("reason", it.reason).put("reasonLabel", it.reasonLabel).put("remark", it.remark)
                    .put("orderId", it.orderId).put("createdAt", it.createdAt)
            }))
            .put("hasMore", older.size > limit).put("rules", pointsRules())
    }

    route("GET", "/member") { c -> memberJson(c.user, now()) }
    route("POST", "/member/claim-monthly") { c ->
        val a = c.user
        val t = now()
        val monthly = memberJson(a, t).getJSONObject("monthly")
        if (!monthly.getBoolean("enabled")) throw ShopError(400, "当前等级暂无会员月礼，升级后可领取")
        if (monthly.getBoolean("claimed")) throw ShopError(400, "本月会员券已领取")
        if (!monthly.getBoolean("hasPaid")) throw ShopError(400, "本月完成一笔支付订单后即可领取")
        val ids = monthly.getJSONArray("templateIds").strings()
        ids.forEach { issueCoupon(a, templates.getValue(it), t) }
        a.monthlyClaimed += monthly.getString("month")
        a.monthlyIssued += ids.size
        memberJson(a, t)
    }
}
