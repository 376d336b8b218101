package com.ixdanex.store.feature.lottery

class IndexedItemDefaultKey(
    private val items: List<Any?>
) : (Int) -> Any? {
    /**
     * An out-of-range i still throws, since the item is read before returning.
     */
    override fun invoke(i: Int): Any? {
        // The item is only read; the default result is always null
        items[i]
        return null
    }
}
