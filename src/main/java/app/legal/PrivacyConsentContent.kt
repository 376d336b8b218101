/*
 * Renders a data-collection notice above a row of three tappable policy titles, and reports taps
 * only by writing a string key into the caller-owned consentState. The caller must watch that
 * state to open the matching page. Nothing here clears the key afterwards.
 */
package app.legal

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ui.theme.Dimens

/**
 * Shows the consent notice and three links, all bound to the same consentState: a link puts the key
 * of its policy page into it.
 */
@Composable
fun PrivacyConsentContent(
    consentState: MutableState<String?>
) {
    Column(
        modifier = Modifier.padding(Dimens.spacing),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The notice is a single string whose paragraphs are split by a blank line. onSurface
        // gives it the body colour, so it reads apart from the primary-coloured links below.
        Text(
            text = "我们仅收集为完成购物所必需的信息：手机号用于登录，收货信息用于配送，订单与支付记录用于售后与对账。设备型号、崩溃日志与匿名行为事件（加购/下单/支付）仅用于保障服务稳定与改进购物流程，不含身份信息。\n\n未经您同意，我们不会发起任何网络请求，也不会读取设备信息。您可以随时在「设置」中关闭通知与个性化推荐，或注销账号删除个人信息。",
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.bodyMedium
        )
        // Adds a fixed vertical gap from Dimens between the notice and the links.
        Spacer(Modifier.height(Dimens.spacerHeight))
        // Places the links side by side, separated by the same Dimens.spacing that pads the
        // column.
        Row(
            horizontalArrangement = Arrangement.spacedBy(Dimens.spacing),
            verticalAlignment = Alignment.Top
        ) {
            // remember has no keys, so the click lambda, and the consentState it captured, stay
            // the same across recompositions.
            Text(
                text = "《用户协议》",
                modifier = Modifier.clickable(onClick = remember { { consentState.value = "agreement" } }),
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.bodyMedium
            )
            // Tapping writes "privacy". These key strings are the only contract with the code that
            // reads consentState.
            Text(
                text = "《隐私政策》",
                modifier = Modifier.clickable(onClick = remember { { consentState.value = "privacy" } }),
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.bodyMedium
            )
            // Writes "data", the key for the page listing collected personal information.
            Text(
                text = "《个人信息收集清单》",
                modifier = Modifier.clickable(onClick = remember { { consentState.value = "data" } }),
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}
