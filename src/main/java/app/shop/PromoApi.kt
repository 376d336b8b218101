/*
 * Wraps the shop's promotion endpoints. Most suspend methods send one request through ApiClient,
 * turn the reply into a JSONObject with ApiClient.toJsonObject, and map it into a model object.
 * The parse methods are public so that endpoints returning the same JSON shape can share them. In
 * the parsing shown here, a missing field falls back to an empty string, zero, false or a stated
 * default instead of failing. Array elements that are not JSON objects are dropped. Two static
 * helpers filter and sort the product list held in CatalogCache, and bindPendingPromoCode reads a
 * promo code saved in PrefsStore and may clear it.
 */
package app.shop

import app.api.ApiClient
import app.api.CatalogCache
import app.model.*
import app.session.PrefsStore
import org.json.JSONArray
import org.json.JSONObject

/**
 * 活动 / 推广类接口的请求与 JSON 解析，统一走 [ApiClient.getJson] / [ApiClient.postJson]。
 */
class PromoApi(val kind: Int) {

    /**
     * Ten shared instances that differ only in kind. In this class, kind is read only by
     * fetchMemberOrGift, where 3 selects the member endpoint. bindPendingPromoCode always goes
     * through INSTANCE_9, whichever instance it is called on.
     */
    companion object {
        @JvmField val INSTANCE_0 = PromoApi(0)
        @JvmField val INSTANCE_1 = PromoApi(1)
        @JvmField val INSTANCE_2 = PromoApi(2)
        @JvmField val INSTANCE_3 = PromoApi(3)
        @JvmField val INSTANCE_4 = PromoApi(4)
        @JvmField val INSTANCE_5 = PromoApi(5)
        @JvmField val INSTANCE_6 = PromoApi(6)
        @JvmField val INSTANCE_7 = PromoApi(7)
        @JvmField val INSTANCE_8 = PromoApi(8)
        @JvmField val INSTANCE_9 = PromoApi(9)

        /** 按分类筛选缓存商品；"all" 返回全部。 */
        @JvmStatic
        fun productsByCategory(category: String): List<Product> {
            // For "all", the cached list itself is returned rather than a copy. Any other value
            // needs an exact, case-sensitive match on categoryId, and an unknown category gives an
            // empty list.
            if (category == "all") return CatalogCache.products
            return CatalogCache.products.filter { it.categoryId == category }
        }

        /** 按排序方式排列商品列表；第一种排序保持原顺序。 */
        @JvmStatic
        fun sortProducts(list: List<Product>, order: SortOption): List<Product> = when (order.ordinal) {
            // Ordinal 0 returns the input list as is. Ordinal 1 uses SortComparator(2) and
            // ordinal 2 uses SortComparator(1), so the comparator argument does not follow the
            // ordinal; ordinal 3 uses 3. sortedWith is stable, so equal items keep their input
            // order.
            0 -> list
            1 -> list.sortedWith(SortComparator(2))
            2 -> list.sortedWith(SortComparator(1))
            3 -> list.sortedWith(SortComparator(3))
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Top-level fields describe the promoter account and stats holds the money figures. A missing
     * stats object is replaced by an empty one, so every stats figure then falls back to 0 or 0.0
     * instead of failing.
     */
    suspend fun fetchPromoter(): PromoterInfo {
        val root = ApiClient.toJsonObject(ApiClient.getJson("/promoter/me"))
        val s = root.optJSONObject("stats") ?: JSONObject()
        return PromoterInfo(
            isPromoter = root.optBoolean("isPromoter", false),
            code = root.optString("code"),
            inviter = root.optString("inviter"),
            promoUrl = root.optString("promoUrl"),
            enabled = root.optBoolean("enabled", false),
            rate = root.optDouble("rate", 0.0),
            note = root.optString("note"),
            orderCount = s.optInt("orderCount", 0),
            sales = s.optDouble("sales", 0.0),
            settled = s.optDouble("settled", 0.0),
            frozen = s.optDouble("frozen", 0.0),
            withdrawn = s.optDouble("withdrawn", 0.0),
            available = s.optDouble("available", 0.0),
        )
    }

    /**
     * Each rule element is read with optJSONObject, which yields null for a non-object entry.
     * filterNotNull then removes those entries, so for rules [{...}, 5, {...}] the list holds two
     * rules.
     */
    suspend fun fetchOrderGifts(): OrderGiftInfo {
        val root = ApiClient.toJsonObject(ApiClient.getJson("/order-gifts"))
        val rules = root.optJSONArray("rules") ?: JSONArray()
        val list = List(rules.length()) { i ->
            rules.optJSONObject(i)?.let { o ->
                OrderGiftRule(
                    id = o.optLong("id", 0),
                    title = o.optString("title"),
                    threshold = o.optDouble("threshold", 0.0),
                    templateId = o.optString("templateId"),
                    couponTitle = o.optString("couponTitle"),
                    amount = o.optDouble("amount", 0.0),
                    enabled = o.optBoolean("enabled", false),
                    sort = o.optInt("sort", 0),
                )
            }
        }.filterNotNull()
        // The top-level enabled flag is kept apart from each rule's own enabled flag. The rules
        // are passed on in server order, and their sort field is only copied, not used to reorder
        // them.
        return OrderGiftInfo(enabled = root.optBoolean("enabled", false), rules = list)
    }

    /**
     * Parses tiers, prizes and draw records from one response. Each array defaults to empty when
     * absent and drops non-object elements the same way.
     */
    suspend fun fetchLotteryShop(): ShopLotteryInfo {
        val root = ApiClient.toJsonObject(ApiClient.getJson("/lottery/shopping"))
        val tiers = root.optJSONArray("tiers") ?: JSONArray()
        val prizes = root.optJSONArray("prizes") ?: JSONArray()
        val records = root.optJSONArray("records") ?: JSONArray()
        // ShopLotteryInfo is built positionally, so the argument order (enabled, tiers, prizes,
        // records, totalChances) must match its constructor.
        return ShopLotteryInfo(
            root.optBoolean("enabled", false),
            List(tiers.length()) { i ->
                tiers.optJSONObject(i)?.let { o ->
                    ShopTier(o.optInt("tier", 0), o.optString("name"), o.optDouble("threshold", 0.0), o.optInt("chances", 0))
                }
            }.filterNotNull(),
            List(prizes.length()) { i ->
                prizes.optJSONObject(i)?.let { o ->
                    LotteryPrize(id = o.optInt("id", 0), pointValue = o.optInt("pointValue", 0), tier = o.optInt("tier", 0), name = o.optString("name"), type = o.optString("type"))
                }
            }.filterNotNull(),
            List(records.length()) { i ->
                records.optJSONObject(i)?.let { o ->
                    LotteryRecord(o.optLong("id", 0), o.optString("prizeName"), o.optString("prizeType"), o.optString("prizeValue"), o.optLong("createdAt", 0), o.optInt("tier", 0))
                }
            }.filterNotNull(),
            root.optInt("totalChances", 0),
        )
    }

    /**
     * parseActivity is shared with parseAssistDetail, so a change to the activity fields affects
     * both the list and the detail page.
     */
    suspend fun fetchAssistActivities(): AssistActivities {
        val root = ApiClient.toJsonObject(ApiClient.getJson("/assist/activities"))
        val arr = root.optJSONArray("activities") ?: JSONArray()
        return AssistActivities(
            enabled = root.optBoolean("enabled", false),
            activities = List(arr.length()) { i -> arr.optJSONObject(i)?.let { parseActivity(it) } }.filterNotNull(),
        )
    }

    /**
     * The token is put into the path unescaped, and this call has no query map. fetchAssistInfo,
     * startAssist, helpAssist and claimAssist all expect the same page shape and share
     * parseAssistDetail.
     */
    suspend fun fetchAssistInfo(token: String): AssistView =
        parseAssistDetail(ApiClient.toJsonObject(ApiClient.getJson("/assist/$token")))

    /**
     * Start is keyed by activityId in the body, while help and claim are keyed by the
     * participation token in the path.
     */
    suspend fun startAssist(activityId: String): AssistView =
        parseAssistDetail(ApiClient.toJsonObject(ApiClient.postJson("/assist/start", JSONObject().put("activityId", activityId))))

    /**
     * An empty JSON object is sent as the body because the action is fully identified by the token
     * in the path.
     */
    suspend fun helpAssist(token: String): AssistView =
        parseAssistDetail(ApiClient.toJsonObject(ApiClient.postJson("/assist/$token/help", JSONObject())))

    /** 助力达标后领取奖励。 */
    suspend fun claimAssist(token: String): AssistView =
        parseAssistDetail(ApiClient.toJsonObject(ApiClient.postJson("/assist/$token/claim", JSONObject())))

    /**
     * scene and targetId travel as query parameters here, while claimShare sends the same pair in
     * a POST body together with the channel.
     */
    suspend fun fetchShareStatus(scene: String, targetId: String): ShareInfo {
        val q = mapOf("scene" to scene, "targetId" to targetId)
        return parseShareInfo(ApiClient.toJsonObject(ApiClient.getJson("/share/info", q)))
    }

    /** 分享领取：按场景、目标和渠道领取分享奖励。 */
    suspend fun claimShare(scene: String, targetId: String, channel: String): ShareInfo =
        parseShareInfo(ApiClient.toJsonObject(ApiClient.postJson(
            "/share/claim", JSONObject().put("scene", scene).put("targetId", targetId).put("channel", channel),
        )))

    /** 绑定分享码 / 推广码：输入码绑定上下线。 */
    suspend fun bindShareCode(code: String): ReferralInfo =
        parseReferral(ApiClient.toJsonObject(ApiClient.postJson("/share/bind", JSONObject().put("code", code))))

    /**
     * The return type is Any, so callers must cast: kind 3 yields a MemberInfo from /member, and
     * every other kind yields a NewUserGift from /new-user-gift.
     */
    suspend fun fetchMemberOrGift(): Any = when (kind) {
        3 -> parseVipLevels(ApiClient.toJsonObject(ApiClient.getJson("/member")))
        else -> parseCouponWallet(ApiClient.toJsonObject(ApiClient.getJson("/new-user-gift")))
    }

    /**
     * The claim reply has the same shape as the gift query, so it is parsed by parseCouponWallet
     * and returns the refreshed gift state.
     */
    suspend fun claimNewUserGift(): NewUserGift =
        parseCouponWallet(ApiClient.toJsonObject(ApiClient.postJson("/new-user-gift/claim", JSONObject())))

    /**
     * The monthly-claim reply is the full member page, so parseVipLevels rebuilds the whole
     * MemberInfo.
     */
    suspend fun claimMonthlyReward(): MemberInfo =
        parseVipLevels(ApiClient.toJsonObject(ApiClient.postJson("/member/claim-monthly", JSONObject())))

    /** 按档位抽一次：返回命中的奖品与剩余次数。 */
    suspend fun drawShopLottery(tier: Int): LotteryResult {
        // Only the tier number is sent, and the server decides the prize.
        val root = ApiClient.toJsonObject(ApiClient.postJson("/lottery/shop-draw", JSONObject().put("tier", tier)))
        // usedChance defaults to true, unlike the other flags in this class, which default to
        // false. A reply without that field is therefore treated as having used one chance.
        return LotteryResult(
            prizeId = root.optInt("prizeId", 0),
            name = root.optString("name"),
            type = root.optString("type"),
            pointValue = root.optInt("pointValue", 0),
            couponName = root.optString("couponName"),
            costPoints = root.optInt("costPoints", 0),
            usedChance = root.optBoolean("usedChance", true),
            remainingChances = root.optInt("remainingChances", 0),
            tier = root.optInt("tier", 0),
            points = root.optInt("points", 0),
        )
    }
    /**
     * Pages backwards by id. Pass beforeId 0 (or any value up to 0) to get the newest page, then
     * the last item's id to fetch older ones. limit is always sent.
     */
    suspend fun fetchPointLogs(beforeId: Long, limit: Int): PointsPage {
        val query = mutableMapOf("limit" to limit.toString())
        if (beforeId > 0) query["beforeId"] = beforeId.toString()
        val path = "/points/logs"
        val root = ApiClient.toJsonObject(ApiClient.getJson(path, query))
        val rules = root.optJSONObject("rules")
        val itemsArr = root.optJSONArray("items")
        // When items is absent the list is empty rather than null. reasonLabel falls back to the
        // raw reason when the label is blank, so "" with reason "order" shows "order".
        val itemsList = if (itemsArr != null) List(itemsArr.length()) { i ->
            val o = itemsArr.optJSONObject(i) ?: return@List null
            LedgerEntry(
                id = o.optLong("id", 0),
                change = o.optInt("change", 0),
                balanceAfter = o.optInt("balanceAfter", 0),
                reasonLabel = o.optString("reasonLabel").ifBlank { o.optString("reason") },
                remark = o.optString("remark"),
                orderId = o.optString("orderId"),
                createdAt = o.optLong("createdAt", 0),
            )
        }.filterNotNull() else emptyList<LedgerEntry>()
        // rules is read with a null-safe call because it may be absent, so both point-to-yuan
        // rates become 0.0 in that case. Callers converting points with these rates get 0 rather
        // than an error.
        return PointsPage(
            balance = root.optInt("balance", 0), earned = root.optInt("earned", 0), spent = root.optInt("spent", 0),
            items = itemsList, hasMore = root.optBoolean("hasMore", false),
            yuanPerPoint = rules?.optDouble("yuanPerPoint", 0.0) ?: 0.0,
            deductYuanPerPoint = rules?.optDouble("deductYuanPerPoint", 0.0) ?: 0.0,
        )
    }
    suspend fun fetchAfterSales(status: String): Page {
        // A blank status, including whitespace only, sends no query and so asks for every status.
        val query = if (status.isBlank()) emptyMap<String, String>() else mapOf("status" to status)
        val path = "/after-sales"
        val root = ApiClient.toJsonObject(ApiClient.getJson(path, query))
        val arr = root.optJSONArray("items")
        val list = if (arr != null) List(arr.length()) { i ->
            val o = arr.optJSONObject(i) ?: return@List null
            RefundItem(
                id = o.optString("id"), orderId = o.optString("orderId"),
                amount = o.optDouble("amount", 0.0), reason = o.optString("reason"), typeLabel = o.optString("typeLabel"),
                status = o.optString("status"), statusLabel = o.optString("statusLabel"),
                rejectReason = o.optString("rejectReason"), appliedAt = o.optLong("appliedAt", 0),
                auditedAt = o.optLong("auditedAt", 0), refundedAt = o.optLong("refundedAt", 0),
                returnCompany = o.optString("returnCompany"), returnTrackingNo = o.optString("returnTrackingNo"),
            )
        }.filterNotNull() else emptyList<RefundItem>()
        // processingCount is a separate top-level number, not derived from the list, so it can
        // differ from how many items have an in-progress status.
        return Page(list, root.optInt("processingCount", 0))
    }



    /**
     * The productId is put into the path as is. Parsing is delegated to CatalogCache.parseProduct,
     * so products from this call share the cache's parsing rules.
     */
    suspend fun fetchProduct(productId: String): Product {
        val path = "/products/$productId"
        return CatalogCache.parseProduct(ApiClient.toJsonObject(ApiClient.getJson(path)))
    }


    /** 解析新人礼包 JSON（coupons 列表 + 领取状态）。 */
    fun parseCouponWallet(root: JSONObject): NewUserGift {
        // Shared by fetchMemberOrGift and claimNewUserGift. The coupons default to empty, and
        // expireDate is kept as the server's string, not parsed.
        val arr = root.optJSONArray("coupons") ?: JSONArray()
        val coupons = List(arr.length()) { i ->
            arr.optJSONObject(i)?.let { o ->
                GiftCoupon(
                    o.optString("id"), o.optString("title"), o.optDouble("amount", 0.0),
                    o.optDouble("threshold", 0.0), o.optString("expireDate"),
                )
            }
        }.filterNotNull()
        // Arguments are positional: enabled, claimed, claimable, then the coupons.
        return NewUserGift(
            root.optBoolean("enabled", false), root.optBoolean("claimed", false),
            root.optBoolean("claimable", false), coupons,
        )
    }

    /** 解析会员等级 JSON（等级列表 + 月度券 + 当前等级信息）。 */
    fun parseVipLevels(root: JSONObject): MemberInfo {
        // A level's discountRate defaults to 1.0, not 0.0, so a missing rate reads as the full
        // price factor rather than a free item.
        val levelsArr = root.optJSONArray("levels") ?: JSONArray()
        val levels = List(levelsArr.length()) { i ->
            levelsArr.optJSONObject(i)?.let { o ->
                MemberLevel(
                    o.optInt("level", 0), o.optString("code"), o.optString("name"),
                    o.optDouble("threshold", 0.0), o.optDouble("discountRate", 1.0), o.optString("discountLabel"),
                    o.optInt("monthlyCoupons", 0), o.optBoolean("current", false), o.optBoolean("reached", false),
                )
            }
        }.filterNotNull()
        val m = root.optJSONObject("monthly") ?: JSONObject()
        val idsArr = m.optJSONArray("templateIds") ?: JSONArray()
        // Blank template ids are filtered out, so [" ", "a"] becomes ["a"], and couponCount is
        // taken from the server rather than from this list's size.
        val templateIds = List(idsArr.length()) { i -> idsArr.optString(i) }.filter { it.isNotBlank() }
        val monthly = MemberMonthly(
            m.optBoolean("enabled", false), m.optString("month"), m.optInt("level", 0), templateIds,
            m.optBoolean("claimed", false), m.optInt("couponCount", 0), m.optBoolean("hasPaid", false),
            m.optBoolean("claimable", false),
        )
        // Top-level defaults are level 1 and levelCode "V1", so a reply without member data still
        // describes the first level. All arguments are positional and must match MemberInfo's
        // constructor.
        return MemberInfo(
            root.optBoolean("enabled", false), root.optInt("level", 1), root.optString("levelCode", "V1"),
            root.optString("levelName"), root.optDouble("discountRate", 1.0), root.optString("discountLabel"),
            root.optDouble("totalSpent", 0.0), root.optString("nextLevelName"), root.optDouble("nextThreshold", 0.0),
            root.optDouble("upgradeGap", 0.0), levels, monthly, root.optInt("issuedCount", 0),
        )
    }

    /** 解析单个活动 JSON（/assist/activities 里 activities 元素与助力页 activity 同一结构）。 */
    fun parseActivity(o: JSONObject): AssistActivity = AssistActivity(
        id = o.optString("id"), title = o.optString("title"), subtitle = o.optString("subtitle"),
        requiredHelpers = o.optInt("requiredHelpers", 0), imageKeyword = o.optString("imageKeyword"),
        rewardTitle = o.optString("rewardTitle"), rewardAmount = o.optDouble("rewardAmount", 0.0),
        helperRewardTitle = o.optString("helperRewardTitle"), helperRewardAmount = o.optDouble("helperRewardAmount", 0.0),
        startAt = o.optLong("startAt", 0), endAt = o.optLong("endAt", 0),
        enabled = o.optBoolean("enabled", false), sort = o.optInt("sort", 0),
        participation = o.optJSONObject("participation")?.let { parseParticipation(it) },
    )

    /** 解析助力参与记录。 */
    fun parseParticipation(o: JSONObject): AssistParticipation = AssistParticipation(
        id = o.optString("id"), token = o.optString("token"), activityId = o.optString("activityId"),
        helpersCount = o.optInt("helpersCount", 0), requiredHelpers = o.optInt("requiredHelpers", 0),
        remaining = o.optInt("remaining", 0), status = o.optString("status"),
        completed = o.optBoolean("completed", false), claimed = o.optBoolean("claimed", false),
        claimedAt = o.optLong("claimedAt", 0), createdAt = o.optLong("createdAt", 0),
    )

    /** 解析助力页整页响应（GET/POST /assist/... 共用）。 */
    fun parseAssistDetail(root: JSONObject): AssistView {
        // With no activity object, a placeholder with empty strings, zero numbers, enabled false
        // and a null participation is used, so the view never holds a null activity.
        val act = root.optJSONObject("activity")?.let { parseActivity(it) }
            ?: AssistActivity("", "", "", 0, "", "", 0.0, "", 0.0, 0, 0, false, 0, null)
        // Likewise, a missing participation becomes an empty one (blank token, zero counts, not
        // completed or claimed) instead of null.
        val part = root.optJSONObject("participation")?.let { parseParticipation(it) }
            ?: AssistParticipation("", "", "", 0, 0, 0, "", false, false, 0, 0)
        val helpersArr = root.optJSONArray("helpers") ?: JSONArray()
        // A helper with a blank nickName is shown under a fixed fallback name. Non-object entries
        // are dropped.
        val helpers = List(helpersArr.length()) { i ->
            helpersArr.optJSONObject(i)?.let { h ->
                AssistHelper(nickName = h.optString("nickName").ifBlank { "好友" }, createdAt = h.optLong("createdAt", 0))
            }
        }.filterNotNull()
        return AssistView(
            act, part, root.optString("initiatorName"),
            root.optBoolean("isInitiator", false), root.optBoolean("isHelper", false),
            root.optBoolean("canHelp", false), root.optBoolean("canClaim", false),
            helpers, root.optString("shareUrl"),
        )
    }

    /** 解析分享信息 JSON。 */
    fun parseShareInfo(root: JSONObject): ShareInfo {
        // A missing referral is replaced by a disabled, all-zero ReferralInfo, while a missing
        // reward stays null. Callers can therefore tell "no reward in this reply" apart from an
        // empty referral.
        val ref = root.optJSONObject("referral")?.let { parseReferral(it) }
            ?: ReferralInfo(false, "", 0, 0, 0, 0.0, 0)
        // The reward object is parsed only when present. It is expected mainly in claim replies,
        // since fetchShareStatus and claimShare share this parser.
        val rr = root.optJSONObject("reward")?.let {
            ShareReward(type = it.optString("type"), value = it.optInt("value", 0), couponTitle = it.optString("couponTitle"), message = it.optString("message"))
        }
        return ShareInfo(
            enabled = root.optBoolean("enabled", false), scene = root.optString("scene"),
            targetId = root.optString("targetId"), inviteCode = root.optString("inviteCode"),
            shareUrl = root.optString("shareUrl"), dailyLimit = root.optInt("dailyLimit", 0),
            todayCount = root.optInt("todayCount", 0), remaining = root.optInt("remaining", 0),
            pointsPerShare = root.optInt("pointsPerShare", 0), couponTitle = root.optString("couponTitle"),
            claimedToday = root.optBoolean("claimedToday", false), canClaim = root.optBoolean("canClaim", false),
            referral = ref, reward = rr,
        )
    }

    /** 解析上下线关系 JSON。 */
    fun parseReferral(o: JSONObject): ReferralInfo = ReferralInfo(
        enabled = o.optBoolean("enabled", false), inviteCode = o.optString("inviteCode"),
        invitedCount = o.optInt("invitedCount", 0), pendingPoints = o.optInt("pendingPoints", 0),
        settledPoints = o.optInt("settledPoints", 0), rewardRate = o.optDouble("rewardRate", 0.0),
        maxPoints = o.optInt("maxPoints", 0),
    )

    /**
     * 若存了待绑定的推广码就尝试绑定。
     * - 成功 → 清除 pending
     * - 失败且语义为"已绑定 / 已下单 / 码不存在 / 自己"等不可重试错 → 清除
     * - 其他失败 → 留存
     */
    suspend fun bindPendingPromoCode() {
        // Nothing happens when no code is saved or the saved code is blank, so calling this on
        // every start costs no request until a code is stored.
        val code = PrefsStore.readString("pending_promo_code") ?: return
        if (code.isBlank()) return
        // The call always goes through INSTANCE_9, not this instance. Any exception is captured,
        // so a failed bind never propagates to the caller.
        runCatching { INSTANCE_9.bindShareCode(code) }
            .onSuccess { PrefsStore.prefs?.edit()?.remove("pending_promo_code")?.apply() }
            .onFailure { e ->
                val m = e.message.orEmpty()
                // The decision rests only on substrings of the exception message. An error whose
                // text lacks these phrases, or has no message, leaves the code stored for a later
                // retry. If prefs is null, nothing is removed in either branch.
                val irrecoverable = m.contains("已绑定") || m.contains("已下单") || m.contains("不存在") || m.contains("自己")
                if (irrecoverable) PrefsStore.prefs?.edit()?.remove("pending_promo_code")?.apply()
            }
    }
}
