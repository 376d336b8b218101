/*
 * Builds a suspend block, for launching in a coroutine, that shows one snackbar and picks the
 * success or the failure message from the success flag.
 */
package welfare

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope

internal fun CouponClaimSnackbar(
    snackbarHostState: SnackbarHostState,
    success: Boolean,
): suspend CoroutineScope.() -> Unit = {
    snackbarHostState.showSnackbar(
        message = if (success) {
            "\u9886\u53d6\u6210\u529f\uff0c\u53ef\u5728\u300c\u6211\u7684\u4f18\u60e0\u5238\u300d\u67e5\u770b"
        } else {
            "\u9886\u53d6\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5"
        },
    )
}
