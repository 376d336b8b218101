/*
 * Immutable value holding one address: recipient name, phone, region, detail text and a default
 * flag.
 */
package app.model

data class Address(
    val addressId: String,
    val recipientName: String,
    val phone: String,
    val region: String,
    val detail: String,
    val isDefault: Boolean,
)
