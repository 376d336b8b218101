/*
 * Casts its single argument to a Sequence and returns that sequence's iterator.
 */
package app.functions

object IteratorFunction : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        (p1 as Sequence<*>)
        return p1.iterator()
    }
}
