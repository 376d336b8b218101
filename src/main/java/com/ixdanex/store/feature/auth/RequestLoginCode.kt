/*
 * Requests a login code for the entered phone through AuthRepository; success sets countdown to 60
 * and codeSent to true, while failure only shows a toast.
 */
package com.ixdanex.store.feature.auth

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.ixdanex.store.data.repository.AuthRepository
import kotlinx.coroutines.CancellationException

internal suspend fun requestLoginCode(
    context: Context,
    phone: MutableState<String>,
    countdown: MutableState<Int>,
    codeSent: MutableState<Boolean>,
) {
    runCatching { AuthRepository.requestCode(phone.value) }
        .onSuccess {
            countdown.value = 60
            codeSent.value = true
        }
        .onFailure {
            // Rethrowing cancellation lets the coroutine stop normally instead of showing it as a
            // toast.
            if (it is CancellationException) throw it
            Toast.makeText(context, it.message ?: "验证码发送失败，请重试", Toast.LENGTH_SHORT).show()
        }
}
