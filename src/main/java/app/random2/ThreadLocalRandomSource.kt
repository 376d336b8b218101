/*
 * Hands out the calling thread's ThreadLocalRandom on every call, and subclasses cannot override
 * this.
 */
package app.random2

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSource : RandomProvider() {
    final override fun random(): Random = ThreadLocalRandom.current()
}
