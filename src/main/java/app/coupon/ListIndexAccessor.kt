package app.coupon

import kotlin.jvm.internal.Lambda

// Content type lookup for lazy items: reads the item at the index and reports no content type.
class ListIndexAccessor(
    val items: ArrayList<*>,
    val kind: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * Every kind reads items[i], so an out-of-range index throws; the result is always null.
     */
    override fun invoke(p1: Any?): Any? {
        val i = (p1 as Number).toInt()
        when (kind) {
            0 -> items[i]
            1 -> items[i]
            2 -> items[i]
            else -> items[i]
        }
        return null
    }
}
