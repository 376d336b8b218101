/*
 * Holds one selectable spec choice; either price may be absent and defaults to null.
 */
package com.ixdanex.store.data.model

data class SpecOption(
    val text: String,
    val price: Double? = null,
    val originalPrice: Double? = null
)
