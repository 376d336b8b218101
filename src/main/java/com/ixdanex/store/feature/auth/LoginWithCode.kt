/*
 * Logs in with the entered phone and code, then loads user data and calls onLoggedIn; submitting
 * is reset on both paths.
 */
package com.ixdanex.store.feature.auth

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.ixdanex.store.data.local.StoreBootstrap
import com.ixdanex.store.data.repository.AuthRepository

internal suspend fun loginWithCode(
    context: Context,
    phone: MutableState<String>,
    code: MutableState<String>,
    submitting: MutableState<Boolean>,
    onLoggedIn: () -> Unit,
) {
    runCatching { AuthRepository.login(phone.value, code.value) }
        .onFailure {
            submitting.value = false
            Toast.makeText(context, it.message ?: "登录失败，请重试", Toast.LENGTH_SHORT).show()
            // This non-local return ends the whole function, so the success steps below never run
            // after a failed login.
            return
        }
    // A failure to load user data does not block the login.
    runCatching { StoreBootstrap.loadUserData() }
    submitting.value = false
    onLoggedIn()
}
