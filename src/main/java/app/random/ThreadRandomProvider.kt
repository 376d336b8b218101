package app.random

import java.util.Random

/**
 * Each thread gets its own Random; a returned instance handed to another thread is then shared.
 */
class ThreadRandomProvider : RandomProvider() {
    // One Random instance per thread
    private val randomHolder = ThreadLocalHolder { Random() }

    override fun random(): Random = randomHolder.get()
}
