/*
 * Failure result carrying a message, printed as Failed(message=...).
 */
package app.pay

data class PayFailed(val message: String) : PayResult {
    override fun toString(): String = "Failed(message=$message)"
}
