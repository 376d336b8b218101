/*
 * Shows an image from a URL over a colored placeholder. A key is hashed to pick one of eight
 * gradient pairs and the icon at the same position. The key is the URL, or the content description
 * when the URL is blank. This gives the same item the same placeholder on every composition. The
 * theme controller's dark flag chooses between the light and dark gradient sets. The icon and
 * gradient are always drawn, and a network image is layered on top only for URLs starting with
 * "http", so the placeholder shows through while loading or when no image is fetched.
 */
package com.ixdanex.store.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Cake
import androidx.compose.material.icons.rounded.Devices
import androidx.compose.material.icons.rounded.Headphones
import androidx.compose.material.icons.rounded.HealthAndSafety
import androidx.compose.material.icons.rounded.Kitchen
import androidx.compose.material.icons.rounded.MusicNote
import androidx.compose.material.icons.rounded.Pets
import androidx.compose.material.icons.rounded.Soap
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.ixdanex.store.ui.theme.Dimens
import com.ixdanex.store.ui.theme.LocalThemeController

/**
 * Indexed with the same index as the gradient lists, which is taken modulo gradients.size, so this
 * list must be at least as long as those lists.
 */
private val placeholderIcons = listOf(
    Icons.Rounded.Soap,
    Icons.Rounded.Cake,
    Icons.Rounded.Devices,
    Icons.Rounded.MusicNote,
    Icons.Rounded.Kitchen,
    Icons.Rounded.Headphones,
    Icons.Rounded.Pets,
    Icons.Rounded.HealthAndSafety
)

/**
 * Each pair is the first and second stop of a linear gradient that runs by default from the box's
 * top-left toward its bottom-right.
 */
private val lightGradients = listOf(
    Color(0xFFFFE0CC) to Color(0xFFFFC2A0),
    Color(0xFFD6F2EA) to Color(0xFFA9E4D6),
    Color(0xFFDCE6FF) to Color(0xFFB9CEFF),
    Color(0xFFEADDFF) to Color(0xFFD0BCFF),
    Color(0xFFFFEFC6) to Color(0xFFFFDE96),
    Color(0xFFFFDFE9) to Color(0xFFFFC0D6),
    Color(0xFFE0EEF7) to Color(0xFFBEDCF0),
    Color(0xFFE6F4D5) to Color(0xFFC9E8A0)
)

/**
 * Keeps the same order and length as the light set, so a key maps to the same hue family in either
 * theme.
 */
private val darkGradients = listOf(
    Color(0xFF4A3227) to Color(0xFF33231A),
    Color(0xFF1E3B35) to Color(0xFF162A26),
    Color(0xFF243347) to Color(0xFF192331),
    Color(0xFF322A47) to Color(0xFF231E31),
    Color(0xFF43371C) to Color(0xFF2E2714),
    Color(0xFF402631) to Color(0xFF2C1B22),
    Color(0xFF1F3340) to Color(0xFF15242D),
    Color(0xFF2C3A21) to Color(0xFF1E2816)
)

@Composable
fun XiaoluImage(
    url: String,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    shape: Shape = RoundedCornerShape(Dimens.cardRadius),
    scale: ContentScale = ContentScale.Crop,
    vector: ImageVector? = null
) {
    val dark = LocalThemeController.current.darkTheme
    val gradients = if (dark) darkGradients else lightGradients
    // A blank URL falls back to the description, and a null description becomes an empty key, so
    // every such item shares one placeholder.
    val key = if (url.isBlank()) contentDescription.orEmpty() else url
    // Stable, non-negative index so the same key always gets the same placeholder
    val index = ((key.hashCode() % gradients.size) + gradients.size) % gradients.size
    // Kotlin's % keeps the dividend's sign. A hash of -13 gives -5, then 3 after adding 8 and
    // taking % 8 again. A positive hash of 13 gives 5, 13, then 5.
    val colors = gradients[index]
    Box(
        modifier
            .clip(shape)
            .background(Brush.linearGradient(listOf(colors.first, colors.second))),
        contentAlignment = Alignment.Center
    ) {
        // An explicit vector overrides the hashed icon. The icon covers 32% of the box, with a
        // faint tint chosen by theme.
        Icon(
            imageVector = vector ?: placeholderIcons[index],
            contentDescription = contentDescription,
            modifier = Modifier.fillMaxSize(0.32f),
            tint = if (dark) Color.White.copy(alpha = 0.16f) else Color(0xFF1A1613).copy(alpha = 0.13f)
        )
        // The prefix check accepts both http and https. Other schemes and local paths never reach
        // the loader, leaving only the placeholder.
        if (url.startsWith("http")) {
            // Crossfade fades the loaded image in over the placeholder, and the caller's scale,
            // Crop by default, fits it to the full box.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(url)
                    .crossfade(true)
                    .build(),
                contentDescription = contentDescription,
                modifier = Modifier.fillMaxSize(),
                contentScale = scale
            )
        }
    }
}
