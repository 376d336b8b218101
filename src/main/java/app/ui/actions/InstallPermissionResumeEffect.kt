/*
 * Runs two independent checks each time it is invoked. The first resumes a pending install once
 * the install prompt is shown, update info exists, no install is running, retryCount is negative
 * and the permission has been granted. The second starts UpdateCheckTask when no update info
 * exists, no check is already marked and nextCheckTime has passed.
 */
package app.ui.actions

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import app.api.UpdateInfo
import app.ui.lambda.NodeFactory
import app.ui.lambda.StringCallback
import coroutines.CoroutineScope
import coroutines.CoroutineUtils

// On resume: continue a pending install once the permission is granted, and re-check for updates when due.
class InstallPermissionResumeEffect(
    val context: Context,
    val onPermissionGranted: NodeFactory,
    val navigator: CoroutineScope,
    val showInstallPrompt: MutableState<Boolean>,
    val apkInfo: MutableState<UpdateInfo?>,
    val installing: MutableState<Boolean>,
    val retryCount: MutableIntState,
    val checkedFlag: MutableState<Boolean>,
    val nextCheckTime: MutableLongState
) : StringCallback {
    override fun invoke(input: Any?): Any {
        if (showInstallPrompt.value &&
            apkInfo.value != null &&
            !installing.value &&
            retryCount.intValue < 0 &&
            context.packageManager.canRequestPackageInstalls()
        ) {
            onPermissionGranted.invoke()
        }

        if (apkInfo.value == null && !checkedFlag.value && System.currentTimeMillis() >= nextCheckTime.longValue) {
            // The flag is set before launching, so repeated invocations while the check runs do
            // not start a second one.
            checkedFlag.value = true
            CoroutineUtils.launch(navigator, null, UpdateCheckTask(
                checkedFlag, apkInfo, null
            ), 3)
        }
        return CouponRow()
    }
}
