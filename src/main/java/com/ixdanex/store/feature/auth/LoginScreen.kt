package com.ixdanex.store.feature.auth

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import app.screens.LoginContent
import app.screens.resendCountdown

/**
 * 手机号 + 验证码登录页。The body is [LoginContent]; sending the code and logging in run the
 * program's [requestLoginCode] and [loginWithCode].
 */
@Composable
fun LoginScreen(
    onBack: () -> Unit,
    onLoginSuccess: () -> Unit,
    onOpenPolicy: (String) -> Unit,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val phone = remember { mutableStateOf("") }
    val code = remember { mutableStateOf("") }
    val countdown = remember { mutableStateOf(0) }
    val codeSent = remember { mutableStateOf(false) }
    val submitting = remember { mutableStateOf(false) }
    val agreePrivacy = remember { mutableStateOf(false) }
    // Each tick takes a second off and changes the key, so the effect runs again until 0.
    LaunchedEffect(countdown.value) { resendCountdown(countdown) }
    // The phone field keeps at most 11 digits and the code field at most 6.
    val canSendCode = phone.value.length == 11
    val canLogin = canSendCode && code.value.length == 6

    Scaffold(containerColor = MaterialTheme.colorScheme.background) { innerPadding ->
        LoginContent(innerPadding, scope, onLoginSuccess, context, canLogin, onBack, phone, canSendCode, code, countdown, codeSent, submitting, agreePrivacy, onOpenPolicy)
    }
}
