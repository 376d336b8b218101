/*
 * Category tree node whose children nest recursively and default to an empty list.
 */
package com.ixdanex.store.data.model

data class SubCategory(val id: String, val name: String, val children: List<SubCategory> = emptyList())
