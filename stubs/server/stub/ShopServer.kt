// A stand-in for the shop backend, for runs and tests: the real server can't be reached here, so this one
// answers the app's JSON-over-HTTP calls on 127.0.0.1 with state held in memory. The catalogue comes from
// seed.json (/stub/seed.json on the class path); carts, orders, coupons, points, lottery draws, addresses,
// wishlists, settings, messages and tickets live and change here. Sign-in codes are printed on the console
// and can be read with codeFor(phone). Payloads are bare JSON; errors are {"code": status, "message": text}.
package stub

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Random
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import org.json.JSONArray
import org.json.JSONObject

/** A failed call: answered with [status] and the message, which the app shows. */
class ShopError(val status: Int, message: String) : Exception(message)

/** A file body (the app download) instead of JSON. */
class FileBody(val bytes: ByteArray, val contentType: String)

/** One request as the handlers see it. */
class Call(
    val token: String,
    val params: Map<String, String>,
    val query: Map<String, String>,
    val body: JSONObject,
    val account: Account?,
) {
    /** The signed-in account; the route table already answered 401 for user routes without one. */
    val user: Account get() = account ?: throw ShopError(401, "请先登录")
    fun param(name: String): String = params.getValue(name)
}

/** The version the server offers; a test may replace it to offer an update. */
data class AppVersion(val versionCode: Int, val versionName: String, val notes: String, val force: Boolean)

class ShopServer private constructor(port: Int) {

    private class Route(val method: String, val segments: List<String>, val auth: Boolean, val handler: (Call) -> Any) {
        val literals = segments.count { !it.startsWith("{") }
    }

    private val http: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    private val executor: ExecutorService = Executors.newCachedThreadPool { r -> Thread(r, "shop-server").apply { isDaemon = true } }
    private val routes = mutableListOf<Route>()

    val url: String get() = "http://127.0.0.1:${http.address.port}"

    internal val seed: JSONObject = JSONObject(
        ShopServer::class.java.getResourceAsStream("/stub/seed.json")!!.bufferedReader(Charsets.UTF_8).use { it.readText() }
    )
    internal val startedAt = System.currentTimeMillis()
    internal val random = Random()
    internal val rules: JSONObject = seed.getJSONObject("rules")
    internal val products: Map<String, Product> =
        seed.getJSONArray("products").objects().map { Product(it, startedAt) }.associateByTo(LinkedHashMap()) { it.id }
    internal val templates: Map<String, JSONObject> =
        seed.getJSONArray("couponTemplates").objects().associateByTo(LinkedHashMap()) { it.getString("id") }
    internal val levels: List<JSONObject> = seed.getJSONArray("memberLevels").objects()
    internal val accounts = LinkedHashMap<String, Account>()
    internal val tokens = HashMap<String, String>()
    internal val codes = HashMap<String, Pair<String, Long>>()
    internal val orders = LinkedHashMap<String, Order>()
    internal val events = mutableListOf<JSONObject>()
    private var seq = 1000L
    internal fun nextId(): Long = ++seq

    /** The version /app/version offers; versionCode 9 is the installed app, so none is offered by default. */
    @Volatile var appVersion: AppVersion = seed.getJSONObject("app").let {
        AppVersion(it.getInt("versionCode"), it.getString("versionName"), it.optString("notes"), it.optBoolean("force"))
    }

    /** How long after payment (or a refund request, or a return) the shop ships the order or settles the refund. */
    @Volatile var merchantDelayMillis: Long = 60_000L

    /** The code last sent to [phone] and not yet used, or null. */
    fun codeFor(phone: String): String? = synchronized(this) { codes[phone]?.first }

    fun stop() {
        http.stop(0)
        executor.shutdownNow()
    }

    init {
        authRoutes()
        catalogRoutes()
        cartRoutes()
        orderRoutes()
        promotionRoutes()
        accountRoutes()
        http.executor = executor
        http.createContext("/") { exchange -> answer(exchange) }
        http.start()
    }

    internal fun route(method: String, pattern: String, auth: Boolean = true, handler: (Call) -> Any) {
        routes += Route(method, pattern.split('/').filter { it.isNotEmpty() }, auth, handler)
    }

    private fun answer(exchange: HttpExchange) {
        var status = 200
        val result: Any = try {
            handle(exchange)
        } catch (e: ShopError) {
            status = e.status
            JSONObject().put("code", e.status).put("message", e.message)
        } catch (e: Exception) {
            e.printStackTrace()
            status = 500
            JSONObject().put("code", 500).put("message", "服务器开小差了，请稍后再试")
        }
        val (bytes, type) = when (result) {
            is FileBody -> result.bytes to result.contentType
            is Unit -> "{}".toByteArray() to "application/json; charset=utf-8"
            else -> result.toString().toByteArray(Charsets.UTF_8) to "application/json; charset=utf-8"
        }
        exchange.responseHeaders.set("Content-Type", type)
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun handle(exchange: HttpExchange): Any {
        var path = exchange.requestURI.rawPath
        if (path == "/api" || path.startsWith("/api/")) path = path.removePrefix("/api")
        val segments = path.split('/').filter { it.isNotEmpty() }.map { URLDecoder.decode(it, "UTF-8") }
        val method = exchange.requestMethod.uppercase()
        // Literal segments win over parameterised ones: the route with most literals that fits is taken.
        val route = routes.filter { it.method == method && it.segments.size == segments.size }
            .filter { r -> r.segments.indices.all { i -> r.segments[i].startsWith("{") || r.segments[i] == segments[i] } }
            .maxByOrNull { it.literals }
            ?: throw ShopError(404, "接口不存在")
        val params = route.segments.indices.filter { route.segments[it].startsWith("{") }
            .associate { route.segments[it].trim('{', '}') to segments[it] }
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            val (k, v) = (it.split('=', limit = 2) + "").take(2)
            URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
        }
        val text = exchange.requestBody.bufferedReader(Charsets.UTF_8).use { it.readText() }.trim()
        val body = if (text.isEmpty()) JSONObject() else {
            try { JSONObject(text) } catch (e: Exception) { throw ShopError(400, "请求格式错误") }
        }
        val token = exchange.requestHeaders.getFirst("Authorization").orEmpty().removePrefix("Bearer ").trim()
        return synchronized(this) {
            val account = tokens[token]?.let { accounts[it] }
            if (route.auth && account == null) throw ShopError(401, "登录已失效，请重新登录")
            settleMerchant(System.currentTimeMillis())
            route.handler(Call(token, params, query, body, account))
        }
    }

    companion object {
        /** Starts a server on 127.0.0.1; port 0 takes a free port. */
        fun start(port: Int = 0): ShopServer = ShopServer(port)
    }
}

/** Runs the server on its own: `stub.ShopServerKt [port]` (default 8080), with org.json on the class path. */
fun main(args: Array<String>) {
    val server = ShopServer.start(args.firstOrNull()?.toIntOrNull() ?: 8080)
    println("[shop-server] ${server.url}")
}

internal fun JSONArray.objects(): List<JSONObject> = (0 until length()).mapNotNull { optJSONObject(it) }

internal fun JSONArray.strings(): List<String> = (0 until length()).map { optString(it) }

internal fun money(value: Double): Double = Math.round(value * 100) / 100.0

internal fun JSONObject.string(name: String, error: String): String =
    optString(name).trim().ifEmpty { throw ShopError(400, error) }
