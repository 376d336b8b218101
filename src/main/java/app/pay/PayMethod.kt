/*
 * Plain holder for a payment method's id, name, enabled flag and hint.
 */
package app.pay

data class PayMethod(
    val id: String,
    val name: String,
    val enabled: Boolean,
    val hint: String
)
