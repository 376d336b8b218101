/*
 * Picks a rounded Material icon for a category by checking two lookup tables in turn. The explicit
 * icon key is tried first, then the category id, and a generic Category icon is the final
 * fallback. Only "kitchen" and "health" appear in both tables. Those two map to the same icon
 * either way, so they never conflict.
 */
package com.ixdanex.store.data

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.CardGiftcard
import androidx.compose.material.icons.rounded.Category
import androidx.compose.material.icons.rounded.DirectionsCar
import androidx.compose.material.icons.rounded.Face
import androidx.compose.material.icons.rounded.Fastfood
import androidx.compose.material.icons.rounded.FitnessCenter
import androidx.compose.material.icons.rounded.Headphones
import androidx.compose.material.icons.rounded.HealthAndSafety
import androidx.compose.material.icons.rounded.Home
import androidx.compose.material.icons.rounded.Kitchen
import androidx.compose.material.icons.rounded.LocalCafe
import androidx.compose.material.icons.rounded.LocalFireDepartment
import androidx.compose.material.icons.rounded.MenuBook
import androidx.compose.material.icons.rounded.MusicNote
import androidx.compose.material.icons.rounded.Pets
import androidx.compose.material.icons.rounded.Smartphone
import androidx.compose.material.icons.rounded.Soap
import androidx.compose.material.icons.rounded.Star
import androidx.compose.material.icons.rounded.Toys
import androidx.compose.ui.graphics.vector.ImageVector

object CategoryIcons {
    /**
     * Icons chosen by an explicit icon key. This table is checked before the id table, so a
     * matching key overrides whatever the category id would select.
     */
    private val keyIcons = mapOf(
        "soap" to Icons.Rounded.Soap,
        "fastfood" to Icons.Rounded.Fastfood,
        "smartphone" to Icons.Rounded.Smartphone,
        "music" to Icons.Rounded.MusicNote,
        "kitchen" to Icons.Rounded.Kitchen,
        "headphones" to Icons.Rounded.Headphones,
        "pets" to Icons.Rounded.Pets,
        "health" to Icons.Rounded.HealthAndSafety,
        "star" to Icons.Rounded.Star,
        "fire" to Icons.Rounded.LocalFireDepartment,
        "gift" to Icons.Rounded.CardGiftcard,
        "home" to Icons.Rounded.Home,
        "beauty" to Icons.Rounded.Face,
        "sports" to Icons.Rounded.FitnessCenter,
        "book" to Icons.Rounded.MenuBook,
        "toy" to Icons.Rounded.Toys,
        "car" to Icons.Rounded.DirectionsCar,
        "drink" to Icons.Rounded.LocalCafe,
    )

    /**
     * Icons looked up by category id, consulted only when the icon key has no entry in keyIcons.
     */
    private val icons = mapOf(
        "care" to Icons.Rounded.Soap,
        "snack" to Icons.Rounded.Fastfood,
        "digital" to Icons.Rounded.Smartphone,
        "instrument" to Icons.Rounded.MusicNote,
        "kitchen" to Icons.Rounded.Kitchen,
        "audio" to Icons.Rounded.Headphones,
        "pet" to Icons.Rounded.Pets,
        "health" to Icons.Rounded.HealthAndSafety,
    )

    /**
     * iconKey has a default so callers may pass just an id. For example, iconFor("snack", "car")
     * gives DirectionsCar, iconFor("snack") gives Fastfood, and iconFor("other", "x") gives
     * Category.
     */
    fun iconFor(categoryId: String, iconKey: String = ""): ImageVector = keyIcons[iconKey] ?: icons[categoryId] ?: Icons.Rounded.Category
}
