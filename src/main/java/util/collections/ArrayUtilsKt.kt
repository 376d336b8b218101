package util.collections

@JvmField
public val EMPTY_INT_ARRAY: IntArray = IntArray(0)

@JvmField
public val EMPTY_LONG_ARRAY: LongArray = LongArray(0)

@JvmField
public val EMPTY_OBJECT_ARRAY: Array<Any?> = arrayOfNulls<Any>(0)

// Returns the index of value in the first size elements, or the bitwise complement of its insertion point.
public fun binarySearch(array: IntArray, size: Int, value: Int): Int {
    // The first size elements must be sorted ascending; with duplicates any matching index may be
    // returned.
    var low = 0
    var high = size - 1
    while (low <= high) {
        // ushr keeps the midpoint correct even when low + high overflows Int.
        val mid = (low + high) ushr 1
        val midValue = array[mid]
        if (midValue < value) {
            low = mid + 1
        } else if (midValue > value) {
            high = mid - 1
        } else {
            return mid
        }
    }
    // Misses are always negative: insertion point 0 gives -1, 3 gives -4, and size 0 always
    // returns -1.
    return low.inv()
}

// Returns the index of value in the first size elements, or the bitwise complement of its insertion point.
public fun binarySearch(array: LongArray, size: Int, value: Long): Int {
    var low = 0
    var high = size - 1
    while (low <= high) {
        val mid = (low + high) ushr 1
        val midValue = array[mid]
        if (midValue < value) {
            low = mid + 1
        } else if (midValue > value) {
            high = mid - 1
        } else {
            return mid
        }
    }
    return low.inv()
}

/**
 * Always throws; it never returns normally.
 */
public fun require(message: String) {
    throw IllegalArgumentException(message)
}
