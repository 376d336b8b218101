package app.random

import java.util.Random

/**
 * Each thread gets its own Random; a returned instance handed to another thread is then shared.
 */
class ThreadRandomProvider : RandomProvider() {
    // Kind 0 gives one Random instance per thread
    private val randomHolder = ThreadLocalHolder(0)

    override fun random(): Random = randomHolder.get() as Random
}
