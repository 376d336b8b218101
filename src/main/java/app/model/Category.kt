package app.model

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * children nests SubCategory values, so equality and hashCode recurse through the whole tree.
 */
data class Category(
    val id: String,
    val name: String,
    val slogan: String,
    val icon: ImageVector,
    val accent: Long,
    val imageKeyword: String,
    val iconKey: String,
    val homeName: String,
    val children: List<SubCategory>,
)
