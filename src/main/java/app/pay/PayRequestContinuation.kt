/*
 * Suspends until the DyPay SDK reports back through the PaymentCallbackHandler that holds the
 * continuation. If starting the payment throws, it resumes at once with a PayFailed carrying the
 * exception message or a default.
 */
package app.pay

import android.app.Activity
import com.ss.android.dypay.api.DyPay
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun payRequest(activity: Activity, param: Map<String, String>): PayResult =
    suspendCancellableCoroutine { cont ->
        try {
            DyPay(activity).let { api ->
                api.pay(param, PaymentCallbackHandler(cont), true)
            }
        } catch (t: Throwable) {
            if (cont.isActive) cont.resumeWith(Result.success(PayFailed(t.message ?: "抖音支付唤起失败")))
        }
    }
