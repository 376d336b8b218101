package feedback

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/** Back arrow of the feedback header, in the header's colour scheme. */
@Composable
fun FeedbackBackIcon(colorScheme: ColorScheme) {
    Icon(Icons.AutoMirrored.Rounded.ArrowBack, contentDescription = "返回", tint = colorScheme.onBackground)
}
