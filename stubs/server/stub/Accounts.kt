package stub

import java.util.UUID
import org.json.JSONArray
import org.json.JSONObject

private const val CODE_TTL_MILLIS = 5 * 60_000L
private val PHONE = Regex("1\\d{10}")

internal fun ShopServer.pointsRules(): JSONObject = JSONObject()
    .put("yuanPerPoint", rules.getDouble("yuanPerPoint"))
    .put("deductYuanPerPoint", rules.getDouble("deductYuanPerPoint"))

internal fun ShopServer.userJson(a: Account, now: Long): JSONObject {
    val level = levelOf(a)
    return JSONObject().put("id", a.id).put("nickName", a.nickName).put("avatarKeyword", a.avatarKeyword)
        .put("phone", a.phone).put("memberLevel", level.getString("code")).put("memberName", level.getString("name"))
        .put("memberDiscountRate", level.getDouble("discountRate")).put("points", a.points)
        .put("coupons", a.coupons.count { couponStatus(it, now) == "AVAILABLE" })
        .put("totalSpent", money(a.totalSpent)).put("inviteCode", a.inviteCode)
        .put("pointsRules", pointsRules())
}

/** Every change of a balance goes through here, so the points log always adds up to the balance. */
internal fun ShopServer.changePoints(a: Account, change: Int, reason: String, label: String, now: Long, orderId: String = "", remark: String = "") {
    if (change == 0) return
    a.points += change
    a.pointLogs.add(0, PointLog(nextId(), change, a.points, reason, label, remark, orderId, now))
}

internal fun ShopServer.notify(a: Account, type: String, category: String, title: String, content: String, now: Long, link: String = "") {
    a.messages.add(0, Message(nextId(), type, category, title, content, link, now))
}

private fun ShopServer.register(phone: String, now: Long): Account {
    val a = Account("u" + nextId(), phone, now)
    accounts[a.id] = a
    changePoints(a, rules.optInt("signupPoints"), "SIGNUP", "新人注册奖励", now)
    notify(a, "WELCOME", "SYSTEM", "欢迎来到小鹿逛街", "新人注册奖励 ${rules.optInt("signupPoints")} 积分已到账，快去逛逛吧", now)
    return a
}

internal fun ShopServer.authRoutes() {
    route("POST", "/auth/send-code", auth = false) { c ->
        val phone = c.body.optString("phone").trim()
        if (!PHONE.matches(phone)) throw ShopError(400, "请输入正确的手机号")
        val code = "%06d".format(random.nextInt(1_000_000))
        codes[phone] = code to System.currentTimeMillis() + CODE_TTL_MILLIS
        println("[shop-server] 验证码 $phone: $code")
        JSONObject().put("expiresIn", CODE_TTL_MILLIS / 1000)
    }
    route("POST", "/auth/login", auth = false) { c ->
        val now = System.currentTimeMillis()
        val phone = c.body.optString("phone").trim()
        val code = c.body.optString("code").trim()
        if (!PHONE.matches(phone)) throw ShopError(400, "请输入正确的手机号")
        val sent = codes[phone]
        if (sent == null || sent.second < now) {
            codes.remove(phone)
            throw ShopError(400, "验证码已过期，请重新获取")
        }
        if (code != sent.first) throw ShopError(400, "验证码错误，请重新输入")
        codes.remove(phone)
        val account = accounts.values.firstOrNull { it.phone == phone } ?: register(phone, now)
        val token = UUID.randomUUID().toString().replace("-", "")
        tokens[token] = account.id
        JSONObject().put("token", token).put("user", userJson(account, now)).put("pointsRules", pointsRules())
    }
    route("POST", "/auth/logout", auth = false) { c ->
        tokens.remove(c.token)
        Unit
    }
    route("GET", "/user") { c -> userJson(c.user, System.currentTimeMillis()) }
    route("DELETE", "/user") { c ->
        accounts.remove(c.user.id)
        tokens.values.removeAll { it == c.user.id }
        Unit
    }
}

private fun addressFields(body: JSONObject): List<String> {
    val fields = listOf(
        body.string("name", "请填写收货人"),
        body.string("phone", "请填写手机号码"),
        body.string("region", "请选择所在地区"),
        body.string("detail", "请填写详细地址"),
    )
    if (!PHONE.matches(fields[1])) throw ShopError(400, "手机号码格式不正确")
    return fields
}

/** One default address while any exist: a new default clears the others; without one the first becomes it. */
private fun Account.settleDefault(newDefault: Address?) {
    if (newDefault != null) addresses.forEach { it.isDefault = it === newDefault }
    if (addresses.none { it.isDefault }) addresses.firstOrNull()?.isDefault = true
}

private fun Account.addressList(): JSONArray = JSONArray(addresses.sortedByDescending { it.isDefault }.map { it.toJson() })

private fun Call.address(): Address = user.addresses.firstOrNull { it.id == param("id") } ?: throw ShopError(404, "收货地址不存在")

private fun regionsUnder(nodes: JSONArray, parent: String): JSONArray? {
    if (parent.isEmpty()) return nodes
    for (node in nodes.objects()) {
        val children = node.optJSONArray("children") ?: JSONArray()
        if (node.optString("code") == parent) return children
        regionsUnder(children, parent)?.let { return it }
    }
    return null
}

internal fun ShopServer.accountRoutes() {
    route("GET", "/addresses") { c -> c.user.addressList() }
    route("POST", "/addresses") { c ->
        val a = c.user
        if (a.addresses.size >= 20) throw ShopError(400, "收货地址最多保存 20 个")
        val (name, phone, region, detail) = addressFields(c.body)
        val address = Address("a" + nextId(), name, phone, region, detail, false)
        a.addresses += address
        a.settleDefault(address.takeIf { c.body.optBoolean("isDefault") })
        a.addressList()
    }
    route("PUT", "/addresses/{id}") { c ->
        val address = c.address()
        val (name, phone, region, detail) = addressFields(c.body)
        address.name = name; address.phone = phone; address.region = region; address.detail = detail
        c.user.settleDefault(address.takeIf { c.body.optBoolean("isDefault") })
        c.user.addressList()
    }
    route("DELETE", "/addresses/{id}") { c ->
        c.user.addresses.remove(c.address())
        c.user.settleDefault(null)
        c.user.addressList()
    }
    route("POST", "/addresses/{id}/default") { c ->
        c.user.settleDefault(c.address())
        c.user.addressList()
    }
    route("GET", "/regions", auth = false) { c ->
        val nodes = regionsUnder(seed.getJSONArray("regions"), c.query["parent"].orEmpty()) ?: JSONArray()
        JSONArray(nodes.objects().map { JSONObject().put("code", it.optString("code")).put("name", it.optString("name")) })
    }

    route("GET", "/wishlist") { c -> wishlistJson(c.user) }
    route("POST", "/wishlist/toggle") { c ->
        val a = c.user
        val p = product(c.body.string("productId", "缺少商品编号"))
        if (!a.wishlist.removeAll { it.productId == p.id }) {
            a.wishlist.add(0, Wish(p.id, p.unitPrice(emptyMap(), memberPriced(p, a)), System.currentTimeMillis()))
        }
        wishlistJson(a)
    }
    route("POST", "/wishlist/remove") { c ->
        c.user.wishlist.removeAll { it.productId == c.body.optString("productId") }
        wishlistJson(c.user)
    }

    route("GET", "/settings") { c -> settingsJson(c.user) }
    route("PUT", "/settings") { c ->
        val a = c.user
        if (c.body.has("notifications")) a.notifications = c.body.optBoolean("notifications")
        if (c.body.has("personalizedRecommend")) a.personalizedRecommend = c.body.optBoolean("personalizedRecommend")
        settingsJson(a)
    }
    route("POST", "/settings/update") { c ->
        if (c.body.has("notificationsEnabled")) c.user.notifications = c.body.optBoolean("notificationsEnabled")
        settingsJson(c.user)
    }

    route("GET", "/messages") { c ->
        val a = c.user
        val limit = (c.query["limit"]?.toIntOrNull() ?: 50).coerceIn(1, 100)
        val category = c.query["category"].orEmpty()
        val items = a.messages.filter { category.isEmpty() || it.category == category }.take(limit).map {
            JSONObject().put("id", it.id).put("type", it.type).put("category", it.category).put("title", it.title)
                .put("content", it.content).put("link", it.link).put("read", it.read).put("createdAt", it.createdAt)
        }
        JSONObject().put("items", JSONArray(items)).put("unreadCount", a.messages.count { !it.read })
    }
    route("POST", "/messages/{id}/read") { c ->
        val message = c.user.messages.firstOrNull { it.id.toString() == c.param("id") } ?: throw ShopError(404, "消息不存在")
        message.read = true
        JSONObject().put("unreadCount", c.user.messages.count { !it.read })
    }
    route("POST", "/messages/read-all") { c ->
        c.user.messages.forEach { it.read = true }
        JSONObject().put("unreadCount", 0)
    }

    route("POST", "/support/tickets") { c ->
        val a = c.user
        val content = c.body.string("content", "请填写问题描述")
        if (content.length > 500) throw ShopError(400, "问题描述不能超过 500 字")
        val category = c.body.optString("category").takeIf { it in TICKET_CATEGORIES } ?: "OTHER"
        val ticket = Ticket("T" + nextId(), c.body.optString("orderId"), category, content, System.currentTimeMillis())
        a.tickets.add(0, ticket)
        ticketJson(ticket)
    }
    route("GET", "/support/tickets") { c -> JSONArray(c.user.tickets.map(::ticketJson)) }

    route("POST", "/events", auth = false) { c ->
        val name = c.body.string("name", "缺少事件名称")
        events += JSONObject().put("name", name).put("props", c.body.optJSONObject("props") ?: JSONObject())
            .put("userId", c.account?.id.orEmpty()).put("at", System.currentTimeMillis())
        Unit
    }

    route("GET", "/app/version", auth = false) {
        val v = appVersion
        JSONObject().put("versionCode", v.versionCode).put("versionName", v.versionName)
            .put("downloadUrl", "$url/downloads/${apkName(v)}").put("notes", v.notes).put("force", v.force)
    }
    route("GET", "/downloads/{file}", auth = false) { c ->
        val v = appVersion
        if (c.param("file") != apkName(v)) throw ShopError(404, "文件不存在")
        // Some bytes standing in for the package: a zip signature, then filler of the version's size.
        val bytes = ByteArray(64 * 1024) { i -> (i * 31 + v.versionCode).toByte() }
        byteArrayOf(0x50, 0x4B, 0x03, 0x04).copyInto(bytes)
        FileBody(bytes, "application/vnd.android.package-archive")
    }
}

private val TICKET_CATEGORIES = setOf("AFTER_SALE", "LOGISTICS", "INVOICE", "PAYMENT", "OTHER")

private fun apkName(v: AppVersion) = "xiaolu-store-${v.versionName}.apk"

private fun ticketJson(t: Ticket): JSONObject = JSONObject().put("id", t.id).put("orderId", t.orderId)
    .put("category", t.category).put("content", t.content).put("status", "OPEN").put("reply", "")
    .put("repliedAt", 0L).put("createdAt", t.createdAt)

private fun settingsJson(a: Account): JSONObject =
    JSONObject().put("personalizedRecommend", a.personalizedRecommend).put("notifications", a.notifications)

private fun ShopServer.wishlistJson(a: Account): JSONObject {
    val items = a.wishlist.mapNotNull { w ->
        val p = products[w.productId] ?: return@mapNotNull null
        val price = p.unitPrice(emptyMap(), memberPriced(p, a))
        val drop = money((w.addedPrice - price).coerceAtLeast(0.0))
        JSONObject().put("productId", p.id).put("name", p.name).put("price", price).put("imageKeyword", p.imageKeyword)
            .put("addedPrice", w.addedPrice).put("dropAmount", drop)
            .put("dropPercent", if (w.addedPrice > 0) money(drop * 100 / w.addedPrice) else 0.0)
            .put("notified", false).put("createdAt", w.createdAt)
    }
    return JSONObject().put("ids", JSONArray(a.wishlist.map { it.productId })).put("items", JSONArray(items))
}
