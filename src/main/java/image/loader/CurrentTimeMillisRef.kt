/*
 * Supplies the current wall-clock time in milliseconds as a function value.
 */
package image.loader

internal object CurrentTimeMillisRef : () -> Long {

    override fun invoke(): Long = System.currentTimeMillis()
}
