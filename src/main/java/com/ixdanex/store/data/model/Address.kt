/*
 * Holds a recipient's contact and location; fullText joins region and detail with one space.
 */
package com.ixdanex.store.data.model

data class Address(
    val id: String,
    val name: String,
    val phone: String,
    val region: String,
    val detail: String,
    val isDefault: Boolean = false,
) {
    val fullText: String get() = "$region $detail"
}
