/*
 * Immutable value pairing a time string with a text string.
 */
package app.shop

data class ExpressTrace(
    val time: String,
    val text: String,
)
