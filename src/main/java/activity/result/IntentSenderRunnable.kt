/*
 * Runs one of two deferred result deliveries: kind 0 hands code and extra to a ResultCallback's
 * callbacks, and any other kind wraps extra, as a SendIntentException, in an Intent.
 */
package activity.result

import android.content.Intent
import android.content.IntentSender
import c.k_2

class IntentSenderRunnable(val code: Int, val kind: Int, val target: Any, val extra: Any) : Runnable {
    override fun run() {
        when (kind) {
            // Each cast throws ClassCastException if target or extra does not match kind.
            0 -> (target as ResultCallback).callbacks.onResult(code, extra)
            // Reports the failed send as a cancelled result carrying the exception
            else -> (target as k_2).a(
                code, 0,
                Intent()
                    .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                    .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", extra as IntentSender.SendIntentException)
            )
        }
    }
}
