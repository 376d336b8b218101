/*
 * Handles a notifications switch toggle by saving the new value and, when it is turned on, asking
 * the host to request the notification permission.
 */
package feature.settings

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import app.shop.SettingsSync
import androidx.core.content.ContextCompat
import app.ui.theme.AppTheme

private class NotificationPermissionCallback(private val context: Context) : (Boolean) -> Unit {
    override fun invoke(permitted: Boolean) {
        // Stored first and unconditionally, so the saved value does not depend on whether the
        // permission is granted.
        SettingsSync.setNotificationsEnabled(permitted)
        // On Android 13+ enabling notifications also needs the runtime permission
        if (permitted && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                // Safe call: if no requester is registered, nothing is asked.
                AppTheme.permissionRequest?.invoke()
            }
        }
    }
}
