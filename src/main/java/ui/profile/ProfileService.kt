/*
 * Pairs a profile entry's label and icon with its click handler.
 */
package ui.profile

import androidx.compose.ui.graphics.vector.ImageVector

data class ProfileService(
    val title: String,
    val icon: ImageVector,
    val action: () -> Unit
)
