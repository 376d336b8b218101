/*
 * Shows a short message near the bottom of the screen and hides it again after a fixed delay by
 * clearing the shared DebugLog value it reads.
 */
package app.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay

object ToastHostComponents {
    @Composable
    fun ToastHost(modifier: Modifier = Modifier) {
        // The message lives in DebugLog, and any caller sets it there to show a toast.
        val toast: String? by DebugLog.loggerView.collectAsState()
        // Hide the toast again after 1.8 seconds
        LaunchedEffect(toast) {
            // The effect is keyed on the message, so a new message cancels the pending wait and
            // starts a fresh 1800 ms one, and a null value starts no timer.
            if (toast != null) {
                delay(1800)
                DebugLog.logger.value = null
            }
        }
        // Returning early composes nothing while no message is set. The effect above comes before
        // this return, so it stays in composition either way.
        val message: String = toast ?: return
        Box(
            modifier = modifier.fillMaxSize(),
            contentAlignment = Alignment.BottomCenter
        ) {
            Surface(
                modifier = Modifier.padding(bottom = 110.dp),
                shape = RoundedCornerShape(22.dp),
                color = Color(
                    0xE6201A16
                ),
            ) {
                Text(
                    text = message,
                )
            }
        }
    }
}
