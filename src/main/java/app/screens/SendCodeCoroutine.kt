/*
 * Posts the phone number to the send-code endpoint on the IO dispatcher. On success it starts a
 * 60-second countdown and sets the sent flag. On any other failure it shows the exception message,
 * or a fallback text, in a short toast.
 */
package app.screens

import android.content.Context
import android.widget.Toast

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.json.JSONObject

import app.api.RetryingRequest

suspend fun sendCode(context: Context, phone: State<String>, countdownSeconds: MutableState<Int>, mockCodeSent: MutableState<Boolean>) {
    val exceptionOrNull = runCatching {
        // Only whether the request throws matters; its return value is discarded.
        withContext(Dispatchers.IO) { RetryingRequest("POST", "/auth/send-code", emptyMap(), JSONObject().put("phone", phone.value)) }
    }.exceptionOrNull()
    if (exceptionOrNull == null) {
        // Starting at 60 lets resendCountdown take it down by one each second.
        countdownSeconds.value = 60
        mockCodeSent.value = true
        return
    } else {
        // Cancellation is rethrown so that runCatching does not swallow the coroutine's
        // cancellation.
        if (exceptionOrNull is CancellationException) throw exceptionOrNull
        val text = exceptionOrNull.message ?: "\u9a8c\u8bc1\u7801\u53d1\u9001\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5"
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
        return
    }
}
