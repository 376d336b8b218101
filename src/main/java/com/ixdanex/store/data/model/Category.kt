/*
 * Describes a category with its display fields, icon and subcategories; iconKey and homeName
 * default to empty.
 */
package com.ixdanex.store.data.model

import androidx.compose.ui.graphics.vector.ImageVector

data class Category(
    val id: String,
    val name: String,
    val slogan: String,
    val icon: ImageVector,
    val accent: Long,
    val imageKeyword: String,
    val iconKey: String = "",
    val homeName: String = "",
    val children: List<SubCategory> = emptyList(),
)
