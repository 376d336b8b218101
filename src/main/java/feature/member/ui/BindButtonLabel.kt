/*
 * Builds a button content lambda whose bold text shows the in-progress bind label when isBinding
 * is true and the plain bind label otherwise.
 */
package feature.member.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

fun BindButtonLabel(isBinding: Boolean): @Composable RowScope.() -> Unit = {
    Text(if (isBinding) "绑定中…" else "绑定", fontWeight = FontWeight.Bold)
}
