/*
 * Renders the login button text, showing an in-progress label while submitting is true.
 */
package com.ixdanex.store.feature.auth

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.FontWeight

internal class LoginButtonLabel(private val submitting: MutableState<Boolean>) {

    @Composable
    operator fun invoke(scope: RowScope) {
        // Reading submitting.value during composition makes this text recompose whenever the flag
        // flips.
        Text(if (submitting.value) "登录中…" else "登录 / 注册", fontWeight = FontWeight.SemiBold)
    }
}
