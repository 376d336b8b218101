/*
 * Drives login from the profile tab in the running app: sending a code, the resend countdown, a
 * wrong code, phone checks and the policy links. StoreRule is given no phone here, and each test
 * types its own number; store.server gives back the code it issued, which the test enters. Results
 * are checked on screen, in AuthRepository.currentUser, in the stored auth_token and in the
 * server's token set. Toasts are read through Robolectric's ShadowToast because they are not part
 * of the compose tree.
 */
package com.ixdanex.store.feature.auth

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.onAllNodesWithText
import app.session.PrefsStore
import com.ixdanex.store.MainActivity
import com.ixdanex.store.StoreRule
import com.ixdanex.store.data.repository.AuthRepository
import com.ixdanex.store.openProfile
import com.ixdanex.store.waitForText
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@OptIn(ExperimentalTestApi::class)
// A tall screen shows the whole login page, so the links take a real tap.
@Config(qualifiers = "w411dp-h1600dp")
@RunWith(RobolectricTestRunner::class)
class LoginScreenTest {
    @get:Rule(order = 0)
    val store = StoreRule()

    // Effects run on a queued test dispatcher, so a coroutine that comes back from an IO call
    // resumes on the main thread (as on a device), not on the IO thread.
    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>(StandardTestDispatcher())

    /**
     * Goes to the profile tab, taps 立即登录 and waits until the login page with its send button is
     * showing.
     */
    private fun openLogin() {
        compose.openProfile("立即登录")
        compose.onNodeWithText("立即登录").performClick()
        compose.waitForText("获取验证码")
    }

    /**
     * The login page's first text field in tree order is the phone and the second is the code.
     */
    private fun phoneField() = compose.onAllNodes(hasSetTextAction())[0]
    private fun codeField() = compose.onAllNodes(hasSetTextAction())[1]
    /**
     * The send button's label switches from 获取验证码 to a countdown such as "60s 后重发", so either text
     * matches, the countdown one as a substring to cover any number.
     */
    private fun sendButton() = compose.onNode(hasText("获取验证码") or hasText("s 后重发", substring = true), useUnmergedTree = false)

    /**
     * Polls up to 10 s until the latest toast's text equals [text] exactly.
     */
    private fun waitForToast(text: String) = compose.waitUntil(10_000) { ShadowToast.getTextOfLatestToast() == text }

    @Test
    fun thePrintedCodeLogsInAndReturnsToProfileWithTheUsersDataAndLogoutEndsTheServerSession() {
        val phone = "13900000101"
        openLogin()
        phoneField().performTextInput(phone)
        compose.onNodeWithText("获取验证码").performClick()
        compose.waitForText("验证码已发送")

        // The !! fails the test at once if the server holds no code for this phone.
        codeField().performTextInput(store.server.codeFor(phone)!!)
        compose.onNodeWithText("登录 / 注册").performClick()

        compose.waitForText("退出登录")
        val user = AuthRepository.currentUser.value!!
        assertEquals(phone, user.phone)
        compose.onNodeWithText(phone).assertExists()
        compose.onNodeWithText(user.nickName).assertExists()
        // The profile shows the phone, nickname and points of the user the repository holds.
        compose.onNodeWithText(user.points.toString()).assertExists()

        // Read before logging out, so the server's token set can be checked afterwards.
        val token = PrefsStore.readString("auth_token")!!
        compose.onNodeWithText("退出登录").performClick()
        // Logging out asks for confirmation first.
        compose.onNodeWithText("确认退出").performClick()
        compose.waitForText("立即登录")
        // Logout must also end the session on the server, seen when this token leaves
        // store.server.tokens.
        compose.waitUntil(10_000) { token !in store.server.tokens }
    }

    @Test
    fun theSendButtonCountsDownWhileTheCodeIsValid() {
        val phone = "13900000102"
        openLogin()
        phoneField().performTextInput(phone)
        compose.onNodeWithText("获取验证码").performClick()
        // The countdown starts at 60 and the button is off meanwhile.
        compose.waitForText("60s 后重发")
        sendButton().assertIsNotEnabled()

        // The countdown ticks in real time (one second a step).
        compose.waitForText("59s 后重发", timeoutMillis = 5_000)
        sendButton().assertIsNotEnabled()
    }

    @Test
    fun aWrongCodeShowsTheServersMessageAndStaysSignedOut() {
        val phone = "13900000103"
        openLogin()
        phoneField().performTextInput(phone)
        compose.onNodeWithText("获取验证码").performClick()
        compose.waitForText("验证码已发送")
        // Shifts the real code by one and wraps within six digits, so it always differs: 123456
        // gives 123457, and 999999 gives 1000000 % 1000000 = 0, printed as 000000.
        val wrong = "%06d".format((store.server.codeFor(phone)!!.toInt() + 1) % 1_000_000)

        codeField().performTextInput(wrong)
        compose.onNodeWithText("登录 / 注册").performClick()

        waitForToast("验证码错误，请重新输入")
        // After the failure the login button is usable again.
        compose.onNodeWithText("登录 / 注册").assertIsEnabled()
        assertNull(AuthRepository.currentUser.value)
    }

    @Test
    fun anEmptyOrMalformedPhoneIsRefused() {
        openLogin()
        sendButton().assertIsNotEnabled()
        phoneField().performTextInput("138ab00")
        // Letters are dropped as typed, so 138ab00 shows as 13800.
        compose.onNodeWithText("13800").assertExists()
        // Five digits keep the send button off.
        sendButton().assertIsNotEnabled()

        phoneField().performTextReplacement("23800000000")
        // Eleven digits turn the button on, yet this number, with its leading 2, is refused when
        // sent.
        sendButton().assertIsEnabled().performClick()
        waitForToast("请输入正确的手机号")
        // The refused send starts no countdown, so the label is still 获取验证码.
        compose.onNodeWithText("获取验证码").assertExists()
    }

    @Test
    fun theAgreementAndPrivacyLinksOpenTheirPolicyPages() {
        openLogin()
        compose.onNodeWithText("《用户协议》").performClick()
        // The policy page title is the name without the 《》 brackets shown in the link.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("用户协议").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("用户协议").assertExists()

        // A system back press, run on the UI thread, returns from the policy page to the login
        // page.
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        compose.waitForText("《隐私政策》")
        compose.onNodeWithText("《隐私政策》").performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("隐私政策").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("隐私政策").assertExists()
    }
}
