/*
 * Shows a poster bitmap at full width.
 */
package promoter

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap

/** The poster image, at the poster's 3:4 shape. */
@Composable
fun CartDialogContent(poster: ImageBitmap) {
    // aspectRatio(3f / 4f) sets the height to width × 4/3. For example, 300 dp wide gives 400 dp
    // tall.
    Image(bitmap = poster, contentDescription = "推广海报", modifier = Modifier.fillMaxWidth().aspectRatio(3f / 4f))
}
