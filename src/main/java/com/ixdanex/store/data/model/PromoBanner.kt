/*
 * Banner record with title, subtitle and image keyword, plus an optional target category id.
 */
package com.ixdanex.store.data.model

data class PromoBanner(
    val id: String,
    val title: String,
    val subtitle: String,
    val imageKeyword: String,
    val targetCategoryId: String?
)
