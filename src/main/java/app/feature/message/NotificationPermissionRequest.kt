/*
 * Requests notification permission only when POST_NOTIFICATIONS is not granted, by invoking a
 * callback stored on AppTheme; if that callback is null, the call does nothing.
 */
package app.feature.message

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import androidx.core.content.ContextCompat
import app.ui.theme.AppTheme

// On Android 13+ triggers the permission request callback when notifications are not yet allowed.
suspend fun NotificationPermissionRequest(context: Context) {
    // Below API 33 there is no runtime notification permission, so no check is made.
    if (SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        val hasPermission =
            ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) ==
                PackageManager.PERMISSION_GRANTED
        if (!hasPermission) AppTheme.permissionRequest?.invoke()
    }
}
