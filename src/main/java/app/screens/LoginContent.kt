/*
 * Draws the phone-and-code login screen as a scrolling column: a back row, a gradient header,
 * phone and code fields, a send-code button, a hint line, a login button and a row of agreement
 * links. The screen keeps no state of its own. The caller owns every MutableState and passes in
 * the scope, the context and the enabled flags, so the fields write straight into those states and
 * the buttons read them back. Sending a code and logging in run as coroutines in the given scope,
 * through requestLoginCode and loginWithCode, which receive those same state objects.
 */
package app.screens

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowBack
import androidx.compose.material.icons.rounded.Lock
import androidx.compose.material.icons.rounded.Phone
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.address.ui.LinkClickAction
import ui.theme.AppColors
import com.ixdanex.store.feature.auth.LoginButtonLabel
import com.ixdanex.store.feature.auth.ResendCodeLabel
import com.ixdanex.store.feature.auth.loginWithCode
import com.ixdanex.store.feature.auth.requestLoginCode
import ui.theme.Dimens

/**
 * 登录页主体内容
 */
@Composable
internal fun LoginContent(
    innerPadding: PaddingValues,
    scope: CoroutineScope,
    onLoginSuccess: () -> Unit,
    context: Context,
    canLogin: Boolean,
    onBackClick: () -> Unit,
    phoneState: MutableState<String>,
    canSendCode: Boolean,
    codeState: MutableState<String>,
    countdownState: MutableState<Int>,
    codeSentState: MutableState<Boolean>,
    isLoadingState: MutableState<Boolean>,
    agreePrivacyState: MutableState<Boolean>,
    onOpenDocument: (String) -> Unit
)  {

        // The inner padding is applied before verticalScroll, so the scaffold insets stay outside
        // the scrolling area. The horizontal padding comes after it, so it insets the scrolled
        // content itself.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = Dimens.horizontalPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // 返回行
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // onBackClick is passed through unchanged, so the caller decides what going back
                // means.
                IconButton(onClick = onBackClick) { Icon(Icons.Rounded.ArrowBack, "返回", tint = MaterialTheme.colorScheme.onBackground) }
            }
            Spacer(modifier = Modifier.height(Dimens.spacingLarge))
            // 头部渐变卡片：登录标题与卖点说明
            val bg = Brush.linearGradient(colors = AppColors.LOCAL_EXTRA_COLORS.current.heroGradient)
            // The header gradient comes from the theme's extra colors, and the same rounded shape
            // both clips the background and bounds the padded text.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(bg, RoundedCornerShape(Dimens.cardCornerRadius))
                    .padding(Dimens.cardPadding),
                contentAlignment = Alignment.TopStart
            ) {
                Column(horizontalAlignment = Alignment.Start, verticalArrangement = Arrangement.Top) {
                    // White text is used because it sits on the gradient, not on the screen's
                    // background color.
                    Text(text = "欢迎来到示例商城", style = MaterialTheme.typography.headlineSmall, color = Color.White, fontWeight = FontWeight.Bold)
                    Spacer(modifier = Modifier.height(Dimens.titleSpacing))
                    // An alpha of 0.9 dims the subtitle a little below the title.
                    Text(text = "登录后同步购物车、订单与优惠券", style = MaterialTheme.typography.bodyMedium, color = Color.White.copy(alpha = 0.9f))
                }
            }

            // Section spacing separates the header from the input fields.
            Spacer(modifier = Modifier.height(Dimens.sectionSpacing))

            // 手机号输入框
            OutlinedTextField(
                value = phoneState.value,
                onValueChange = { v: String -> phoneState.value = v.filter { it.isDigit() }.take(11) },
                label = { Text("手机号") },
                placeholder = { Text("请输入手机号") },
                leadingIcon = { Icon(Icons.Rounded.Phone, null) },
                modifier = Modifier.fillMaxWidth(),
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                shape = RoundedCornerShape(Dimens.fieldCornerRadius)
            )

            // Field spacing keeps the phone row and the code row apart.
            Spacer(modifier = Modifier.height(Dimens.fieldSpacing))

            // 验证码行：验证码输入框 + 发送按钮
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Non-digits are dropped before the code is stored, and it is cut to six digits.
                // For example, typing "12a3456789" stores "123456". The phone field does the same
                // with eleven digits, so "138-0013-80001" keeps "13800138000".
                OutlinedTextField(
                    value = codeState.value,
                    onValueChange = { v: String -> codeState.value = v.filter { it.isDigit() }.take(6) },
                    label = { Text("验证码") },
                    leadingIcon = { Icon(Icons.Rounded.Lock, null) },
                    modifier = Modifier.weight(1f),
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    shape = RoundedCornerShape(Dimens.fieldCornerRadius)
                )
                // Inside a Row, size sets both sides of the spacer, but only its width makes the
                // gap beside the code field.
                Spacer(modifier = Modifier.size(Dimens.fieldSpacing))
                // The click lambda is remembered while scope and context stay the same, so it
                // keeps using the state objects from the composition that created it. The caller
                // must pass the same MutableState instances each time. The button is enabled only
                // when the caller's canSendCode is true and countdownState is exactly 0. Any other
                // countdown value keeps it disabled. The trailing Unit makes the lambda return
                // Unit instead of the Job from launch.
                OutlinedButton(
                    onClick = remember(scope, context) {
                        { scope.launch { requestLoginCode(context, phoneState, countdownState, codeSentState) }; Unit }
                    },
                    enabled = canSendCode && countdownState.value == 0,
                    shape = RoundedCornerShape(Dimens.buttonCornerRadius),
                    contentPadding = PaddingValues(horizontal = Dimens.buttonHorizontalPadding, vertical = Dimens.fieldSpacing)
                ) {
                    // 倒计时/重发文案
                    ResendCodeLabel(countdownState)(this)
                }
            }

            // Large spacing separates the code row from the hint text below it.
            Spacer(modifier = Modifier.height(Dimens.spacingLarge))

            // 提示文案：根据是否已发送验证码显示不同内容
            Text(
                text = if (codeSentState.value) "验证码已发送，5 分钟内有效" else "未注册的手机号验证后将自动创建账号",
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )

            // The hint reads codeSentState, which is passed to requestLoginCode. This is how a
            // code request on this screen can change the hint text.
            Spacer(modifier = Modifier.height(Dimens.sectionSpacing))

            // 登录按钮
            Button(
                onClick = remember(scope, onLoginSuccess, context) {
                    { if (!isLoadingState.value) { isLoadingState.value = true; scope.launch { loginWithCode(context, phoneState, codeState, isLoadingState, onLoginSuccess) } }; Unit }
                },
                enabled = canLogin && !isLoadingState.value,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(52.dp),
                shape = RoundedCornerShape(Dimens.buttonCornerRadius)
            ) {
                // 按钮内容切换：加载中显示文字
                LoginButtonLabel(isLoadingState)(this)
            }

            // This spacer separates the login button from the agreement row.
            Spacer(modifier = Modifier.height(Dimens.buttonHorizontalPadding))

            // 协议勾选与协议链接
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The checkbox only writes agreePrivacyState. Whether logging in needs it is
                // decided by the caller, through canLogin.
                Checkbox(checked = agreePrivacyState.value, onCheckedChange = { agreePrivacyState.value = it })
                // Weight 1 lets the link text take the rest of the row after the checkbox.
                Row(
                    modifier = Modifier.weight(1f),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Text(text = "登录即代表同意", style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
                    // Each link builds its click action once per onOpenDocument. The integer
                    // argument is the only difference between the two links, with 1 here and 2 for
                    // the privacy policy.
                    Text(text = "《用户协议》", style = MaterialTheme.typography.bodySmall, modifier = Modifier.clickable(onClick = remember(onOpenDocument) { LinkClickAction(onOpenDocument, 1) }), color = MaterialTheme.colorScheme.primary)
                    Text(text = "与", style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
                    // A new onOpenDocument from the caller rebuilds this remembered action, just
                    // as it does for the link above.
                    Text(text = "《隐私政策》", style = MaterialTheme.typography.bodySmall, modifier = Modifier.clickable(onClick = remember(onOpenDocument) { LinkClickAction(onOpenDocument, 2) }), color = MaterialTheme.colorScheme.primary)
                }
            }

            // Closing section spacing leaves room below the agreement row at the end of the
            // scroll.
            Spacer(modifier = Modifier.height(Dimens.sectionSpacing))
        }
    }
