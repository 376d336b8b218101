/*
 * Produces random request codes in 65536..Int.MAX_VALUE inclusive, never below 65536.
 */
package model.pair

import kotlin.random.Random

internal object RandomRequestCode {
    val generator: () -> Int = {
        val requestCodeRange = 1 shl 16
        val randomPart = Random.nextInt(Int.MAX_VALUE - requestCodeRange + 1)
        randomPart + requestCodeRange
    }
}
