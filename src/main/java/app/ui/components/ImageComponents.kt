/*
 * Shows a tile of any given shape for an image URL: a two-color gradient with a faint icon on it,
 * and, for URLs starting with http, a Coil AsyncImage drawn on top. One index, taken from the hash
 * of the URL (or of contentDescription when the URL is blank), picks both the gradient and the
 * icon, so a given seed gets the same look on every composition. The icons and gradientColors
 * lists have eight entries each, so the same index is valid in both.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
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

object ImageComponents {
    val icons: List<ImageVector> = listOf(
        Icons.Rounded.Soap,
        Icons.Rounded.Cake,
        Icons.Rounded.Devices,
        Icons.Rounded.MusicNote,
        Icons.Rounded.Kitchen,
        Icons.Rounded.Headphones,
        Icons.Rounded.Pets,
        Icons.Rounded.HealthAndSafety,
    )
    val gradientColors: List<Pair<Color, Color>> = listOf(
        Pair(Color(0xFFFFE0CC), Color(0xFFFFC2A0)),
        Pair(Color(0xFFD6F2EA), Color(0xFFA9E4D6)),
        Pair(Color(0xFFDCE6FF), Color(0xFFB9CEFF)),
        Pair(Color(0xFFEADDFF), Color(0xFFD0BCFF)),
        Pair(Color(0xFFFFEFC6), Color(0xFFFFDE96)),
        Pair(Color(0xFFFFDFE9), Color(0xFFFFC0D6)),
        Pair(Color(0xFFE0EEF7), Color(0xFFBEDCF0)),
        Pair(Color(0xFFE6F4D5), Color(0xFFC9E8A0)),
    )

    @Composable
    fun UrlImage(
        url: String,
        contentDescription: String?,
        modifier: Modifier,
        shape: Shape,
        scale: ContentScale = ContentScale.Crop,
        vector: ImageVector? = null,

        ) {
        val seedStr: String = if (url.isBlank()) contentDescription ?: "" else url
        // Kotlin's % keeps the sign of the dividend, so a negative hash gives a negative remainder
        // here; for example a hash of -13 with eight colors gives -5, and the next line turns that
        // into (-5 + 8) % 8 = 3.
        val index: Int = seedStr.hashCode() % gradientColors.size
        // hashCode() may be negative, so wrap the remainder back into range
        val imageIndex = ((index + gradientColors.size) % gradientColors.size)
        val c: Pair<Color, Color> = gradientColors.get(imageIndex)
        val gradient: Brush = Brush.linearGradient(
            listOf(
                c.first,
                c.second,
            )
        )
        val tint = Color(0xFF1A1613).copy(alpha = 0.13f)
        Box(
            modifier = modifier.clip(shape).background(gradient),
            contentAlignment = Alignment.Center,
        ) {
            // An explicit vector overrides the hash-chosen icon. The icon is drawn before the
            // remote image, so it shows through while that image loads or when none is produced.
            Icon(
                imageVector = vector ?: icons.get(imageIndex),
                contentDescription = contentDescription,
                modifier = Modifier.fillMaxSize(0.32f),
                tint = tint,
            )
            // The prefix check also accepts https, and any other non-blank string keeps only the
            // gradient and icon.
            if (url.startsWith("http")) {
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current).apply {
                        data(url)
                        crossfade(true)
                    }.build(),
                    contentDescription = contentDescription,
                    modifier = Modifier.fillMaxSize(),
                    alignment = Alignment.Center,
                    contentScale = scale,
                )
            }
        }

    }
}
