package app.feature.message

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.model.Message

/** Parts of the message centre. */
object MessageCenterComponents {
    /** One message, tappable as a whole. */
    @Composable
    fun MessageRow(message: Message, onClick: () -> Unit) {
        Box(Modifier.clickable(onClick = onClick)) {
            MessageRowContent(message)
        }
    }
}
