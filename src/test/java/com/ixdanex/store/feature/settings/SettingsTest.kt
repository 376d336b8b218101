/*
 * Exercises the settings screen. The two switches are flipped, and each change is checked on the
 * account that StoreRule exposes, then read back after the local copy is cleared. The cache row
 * reports the bytes in the activity's cache directory and deletes them, and the agreement and
 * privacy rows open their policy pages. Switches are not matched by text; switchOf pairs each one
 * with its label by vertical position on screen.
 */
package com.ixdanex.store.feature.settings

import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.ixdanex.store.MainActivity
import com.ixdanex.store.StoreRule
import com.ixdanex.store.data.repository.SettingsRepository
import com.ixdanex.store.tab
import com.ixdanex.store.waitForText
import java.io.File
import kotlin.math.abs
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @get:Rule(order = 0) val store = StoreRule("13900001401")
    @get:Rule(order = 1) val compose = createAndroidComposeRule<MainActivity>()

    private fun openSettings() {
        compose.waitForText("个护焕新节")
        compose.tab("我的").performClick()
        compose.onNodeWithText("设置").performScrollTo().performClick()
        compose.waitForText("清理缓存")
    }

    /** The switch on the row of [label]: the toggleable nearest to the label's line. */
    private fun switchOf(label: String): SemanticsNodeInteraction {
        val y = compose.onNodeWithText(label).fetchSemanticsNode().boundsInRoot.center.y
        // Takes the toggleable whose vertical centre is nearest the label's. For example, with the
        // label centred at y 300 and switches at 290 and 380, the differences are 10 and 80, so
        // the first switch is picked. minBy throws when no toggleable is on screen.
        val id = compose.onAllNodes(isToggleable()).fetchSemanticsNodes().minBy { abs(it.boundsInRoot.center.y - y) }.id
        // Matching by the semantics id keeps later assertions on that exact node.
        return compose.onNode(SemanticsMatcher("node $id") { it.id == id })
    }

    @Test
    fun theSwitchesAreSavedOnTheServerAndReadBack() {
        openSettings()
        switchOf("消息通知").assertIsOn().performClick()
        // The click is saved asynchronously, so the account flag is polled for up to five seconds.
        compose.waitUntil(5_000) { !store.account.notifications }
        SettingsRepository.clearLocal()
        // With the local state cleared, the off state seen after this refresh can only come from
        // the server.
        runBlocking { SettingsRepository.refresh() }
        switchOf("消息通知").assertIsOff()

        compose.onNodeWithText("隐私设置").performClick()
        compose.waitForText("个性化推荐")
        // The notifications switch is expected to stay off on the privacy page as well.
        switchOf("消息通知").assertIsOff()
        switchOf("个性化推荐").assertIsOn().performClick()
        compose.waitUntil(5_000) { !store.account.personalizedRecommend }
        // The repository's own value must follow the server's too.
        assertFalse(SettingsRepository.personalizedRecommend.value)
    }

    @Test
    fun clearCacheShowsTheSizeAndClearsIt() {
        // The 500-byte file is written before the screen opens, so the size shown includes it.
        File(compose.activity.cacheDir, "images.bin").writeBytes(ByteArray(500))
        openSettings()
        // The size row shows just the byte count, and tapping it clears the cache.
        compose.onNodeWithText("500").performClick()
        compose.waitForText("已清理 500")
        assertEquals(0, compose.activity.cacheDir.listFiles()!!.size)
        compose.onNodeWithText("0").assertExists()
    }

    @Test
    fun theAgreementAndPrivacyEntriesOpenTheirPolicyPages() {
        openSettings()
        compose.onNodeWithText("用户协议").performScrollTo().performClick()
        compose.waitForText("一、协议的范围")
        // The back control is the node whose text is "<".
        compose.onNodeWithText("<").performClick()
        compose.onNodeWithText("隐私政策").performScrollTo().performClick()
        compose.waitForText("隐私政策")
        // The agreement text must be gone, which shows the privacy page is a different page and
        // not the agreement still on screen.
        compose.onNodeWithText("一、协议的范围").assertDoesNotExist()
    }
}
