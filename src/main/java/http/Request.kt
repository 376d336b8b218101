/*
 * Holds either an HTTP request (URL, method, headers, tag map) or mutable copies of a registry's
 * component, attribute, entry, tag and extra lists, reusing the same untyped fields for both
 * shapes. Every member casts those fields to one shape, so addTag and addAttribute fit only the
 * registry form. cacheControl, toRequestBuilder and the detailed toString fit only the HTTP form.
 */
package http

import attribute.Attribute
import body.RequestBody
import registry.Registry
import requests.RequestBuilder
import tag.Tag
import util.MathUtils

class Request {
    // 0 for an HTTP request, 1 for a mutable copy of a registry
    val type: Int

    val url: Any
    val method: Any
    val headers: Any
    val tags: Any
    var cacheControl: Any? = null

    constructor(url: HttpUrl, method: String, headers: Headers, body: RequestBody?, tags: Map<Class<*>, Any?>) {
        this.type = 0
        this.url = url
        this.method = method
        this.headers = headers
        this.tags = tags
    }

    constructor(registry: Registry) {
        this.type = 1
        // Each list is copied with toMutableList, so additions through addTag or addAttribute
        // change only this object and never the registry.
        this.url = registry.components.toMutableList()
        this.method = registry.attributes.toMutableList()
        this.headers = registry.entries.toMutableList()
        this.tags = registry.tags.toMutableList()
        this.cacheControl = registry.extras.toMutableList()
    }

    /**
     * The cast succeeds because toMutableList yields an ArrayList; on an HTTP request tags holds a
     * Map and the cast throws ClassCastException.
     */
    fun addTag(tag: Tag, type: Class<*>) {
        (tags as ArrayList<Any?>).add(Pair(tag, type))
    }

    fun addAttribute(key: Attribute, type: Class<*>) {
        (method as ArrayList<Any?>).add(Pair(key, type))
    }

    fun cacheControl(): CacheControl {
        // Parsed from the headers on the first call and stored in cacheControl, so later calls
        // skip parsing.
        var result = this.cacheControl as CacheControl?
        if (result == null) {
            val companion = CacheControl.Companion
            result = MathUtils.parse(headers as Headers)
            this.cacheControl = result
        }
        return result
    }

    fun toRequestBuilder(): RequestBuilder {
        val builder = RequestBuilder()
        builder.tags = LinkedHashMap()
        builder.url = url as HttpUrl
        builder.method = method as String
        val tagMap = tags as Map<Class<*>, Any?>
        // Tags are copied into a new map, so edits through the builder leave this request's tags
        // unchanged.
        builder.tags = if (tagMap.isEmpty()) LinkedHashMap() else tagMap.toMutableMap()
        builder.headers = (headers as Headers).newBuilder()
        return builder
    }

    override fun toString(): String {
        if (type != 0) {
            return super.toString()
        }
        val tagMap = tags as Map<*, *>
        val sb = StringBuilder("Request{method=")
        sb.append(method as String)
        sb.append(", url=")
        sb.append(url)
        val headerList = headers as Headers
        if (headerList.size != 0) {
            sb.append(", headers=[")
            headerList.forEachIndexed { i, pair ->
                if (i > 0) {
                    sb.append(", ")
                }
                sb.append(pair.first)
                sb.append(':')
                sb.append(pair.second)
            }
            sb.append(']')
        }
        if (!tagMap.isEmpty()) {
            sb.append(", tags=")
            sb.append(tagMap)
        }
        sb.append('}')
        return sb.toString()
    }
}
