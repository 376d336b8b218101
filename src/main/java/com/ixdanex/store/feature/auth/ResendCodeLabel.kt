/*
 * Renders the code button text: a resend hint with the remaining count while countdown is
 * positive, otherwise the request-code label.
 */
package com.ixdanex.store.feature.auth

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class ResendCodeLabel(private val countdown: MutableState<Int>) {

    @Composable
    operator fun invoke(scope: RowScope) {
        // For example, a countdown of 42 shows the resend hint with 42, while 0 or below shows the
        // request label.
        Text(if (countdown.value > 0) "${countdown.value}s 后重发" else "获取验证码")
    }
}
