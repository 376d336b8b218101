/*
 * Returns true when its argument is null, and false for every other value.
 */
package app.functions

object NullCheckFunction : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        if ((p1 == null)) return true
        return false
    }
}
