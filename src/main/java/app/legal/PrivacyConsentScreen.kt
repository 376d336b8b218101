/*
 * Shows a full-screen privacy consent prompt, or a policy page instead while one is open. A single
 * nullable string state decides which one is drawn: null draws the consent layout, and any other
 * value is handed to showPolicyScreen. The card content receives that state holder, and the policy
 * page's callback clears it, so the consent layout returns on the next recomposition. Agree and
 * exit go straight to the caller's callbacks, and this screen keeps no record of the choice.
 */
package app.legal

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.PrivacyTip
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.ixdanex.store.feature.settings.PolicyScreen as showPolicyScreen
import ui.theme.AppColors2
import ui.theme.Dimens

/**
 * 隐私协议同意页：同意或退出；点击条款时展示对应的政策页面。
 */
@Composable
fun PrivacyConsentScreen(
    onAgree: () -> Unit,
    onExit: () -> Unit,
) {

    // Held with remember so the open page survives recomposition; null means no policy page is
    // open.
    val subScreen = remember { mutableStateOf<String?>(null) }

    // 有子页面打开时，展示子页面内容，且不显示协议简介卡片内容
    if (subScreen.value != null) {
        // The non-null assertion relies on the check just above. The trailing lambda resets the
        // state to null, which closes the page.
        showPolicyScreen(subScreen.value!!) { subScreen.value = null }
        // Returning early means the consent Column is not emitted at all while a policy page is
        // shown.
        return
    }

    // verticalScroll lets the whole stack scroll when the card and buttons are taller than the
    // screen.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = Dimens.screenPadding)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        // This top offset is a fixed dp value rather than a Dimens value, so it does not follow
        // changes to the shared spacing values.
        Spacer(Modifier.height(80.dp))

        // Logo / 标题
        Icon(
            imageVector = Icons.Rounded.PrivacyTip,
            contentDescription = null,
            modifier = Modifier.size(56.dp),
            tint = MaterialTheme.colorScheme.primary,
        )

        Spacer(Modifier.height(Dimens.iconSpacing))

        Text(
            text = "欢迎使用示例商城",
            style = MaterialTheme.typography.headlineSmall,
            color = MaterialTheme.colorScheme.onBackground,
            fontWeight = FontWeight.Bold,
        )

        Spacer(Modifier.height(Dimens.titleSpacing))

        Text(
            text = "在使用前，请阅读并同意以下条款",
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )

        Spacer(Modifier.height(Dimens.sectionSpacing))

        // 隐私政策内容
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(Dimens.cardCornerRadius),
            color = MaterialTheme.colorScheme.surface,
            shadowElevation = AppColors2.cardElevation,
        ) {
            // Receives the state holder itself rather than its current value, so writes made
            // inside the card reach the check at the top of this screen.
            PrivacyConsentContent(subScreen)
        }

        Spacer(Modifier.height(Dimens.sectionSpacing))

        // 同意按钮
        Button(
            onClick = onAgree,
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(Dimens.buttonCornerRadius),
            content = ConsentButtons.agreeLabel,
        )

        Spacer(Modifier.height(Dimens.buttonSpacing))

        // 不同意
        TextButton(
            onClick = onExit,
            modifier = Modifier.fillMaxWidth(),
            content = ConsentButtons.exitLabel,
        )

        Spacer(Modifier.height(40.dp))

        // 底部署名
        Box(modifier = Modifier.fillMaxWidth()) {

            // Centered inside a full-width Box, so its position comes from the Box alignment and
            // not from the Column's horizontal alignment.
            Text(
                text = "示例商城 · 示例公司",
                style = MaterialTheme.typography.labelSmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                modifier = Modifier.align(Alignment.Center),
            )
        }
    }
}
