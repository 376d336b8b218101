package stub

import org.json.JSONArray
import org.json.JSONObject

/** The member level an account has reached by what it has spent (the levels are listed by threshold). */
internal fun ShopServer.levelOf(a: Account?): JSONObject =
    levels.last { it.getDouble("threshold") <= (a?.totalSpent ?: 0.0) + 1e-9 }

private fun ShopServer.level(code: String): JSONObject? = levels.firstOrNull { it.getString("code") == code }

/** A product's member price holds for a signed-in account whose level reaches the product's member level. */
internal fun ShopServer.memberPriced(p: Product, a: Account?): Boolean {
    val required = level(p.memberLevel) ?: return false
    return a != null && levelOf(a).getInt("level") >= required.getInt("level")
}

internal fun ShopServer.product(id: String): Product = products[id] ?: throw ShopError(404, "商品不存在或已下架")

internal fun ShopServer.productJson(p: Product, a: Account?, now: Long): JSONObject =
    p.toJson(now, memberPriced(p, a), level(p.memberLevel)?.optString("name").orEmpty())

internal fun ShopServer.catalogRoutes() {
    route("GET", "/categories", auth = false) { seed.getJSONArray("categories") }
    route("GET", "/banners", auth = false) { seed.getJSONArray("banners") }
    route("GET", "/home", auth = false) { seed.getJSONArray("banners") }
    route("GET", "/hot-search-words", auth = false) { seed.getJSONArray("hotSearchWords") }
    route("GET", "/products", auth = false) { c ->
        val now = System.currentTimeMillis()
        JSONArray(products.values.map { productJson(it, c.account, now) })
    }
    route("GET", "/products/{id}", auth = false) { c -> productJson(product(c.param("id")), c.account, System.currentTimeMillis()) }
}
