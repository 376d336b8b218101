/*
 * Immutable description of one bottom-bar entry, holding its destination route, visible label and
 * icon.
 */
package com.ixdanex.store.navigation

import androidx.compose.ui.graphics.vector.ImageVector

internal data class BottomNavItem(val route: String, val label: String, val icon: ImageVector)
