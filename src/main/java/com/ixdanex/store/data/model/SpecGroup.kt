/*
 * Named group of spec options; the price extensions match selections to these options by their
 * text.
 */
package com.ixdanex.store.data.model

data class SpecGroup(
    val name: String,
    val options: List<SpecOption>
)
