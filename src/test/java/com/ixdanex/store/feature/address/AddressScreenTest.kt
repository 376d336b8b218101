/*
 * UI tests for the address list and the add and edit form, run in the app with two addresses
 * already on the server. postTwoAddresses, also used by AddressPickTest, puts 张三 (the default) and
 * 李四 on the server; rule orders 0, 1 and 2 set up the account, then the data, then the app. Small
 * finders reach a row's button through an ancestor holding the person's name and a form field
 * through its label, and pick waits for a region field to become enabled before choosing from it.
 * Each step is checked twice: on screen and in store.account.addresses.
 */
package com.ixdanex.store.feature.address

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import com.ixdanex.store.MainActivity
import com.ixdanex.store.StoreRule
import com.ixdanex.store.data.remote.ApiClient
import com.ixdanex.store.openProfile
import com.ixdanex.store.waitForText
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.StandardTestDispatcher
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** 张三 (the default) and 李四, both in 广州 天河区, as [phone]'s addresses on the server. */
internal suspend fun postTwoAddresses(phone: String) {
    // Both addresses share one region and differ only in detail; only 张三 is sent with isDefault
    // true.
    for ((name, detail) in listOf("张三" to "天河路 1 号", "李四" to "文三路 2 号")) {
        ApiClient.post("/addresses", JSONObject().put("name", name).put("phone", phone)
            .put("region", "广东省 广州市 天河区").put("detail", detail).put("isDefault", name == "张三"))
    }
}

// A tall screen shows whole pages, so every button takes a real tap.
@OptIn(ExperimentalTestApi::class)
@Config(qualifiers = "w411dp-h1600dp")
@RunWith(RobolectricTestRunner::class)
class AddressScreenTest {
    /**
     * Passed both to StoreRule and to postTwoAddresses, and typed into the form as the new
     * address's phone.
     */
    private val phone = "13900000301"

    @get:Rule(order = 0)
    val store = StoreRule(phone)

    /** Before the app starts: 张三 (the default) and 李四 on the server. */
    @get:Rule(order = 1)
    val addresses = object : ExternalResource() {
        // before() is not a suspend function, so runBlocking waits for the posts to finish before
        // the next rule starts the app.
        override fun before() = runBlocking { postTwoAddresses(phone) }
    }

    @get:Rule(order = 2)
    val compose = createAndroidComposeRule<MainActivity>(StandardTestDispatcher())

    /**
     * Labels such as 删除, 编辑 and 设为默认 appear on every row, so the ancestor holding [name] narrows
     * the match to that row's button.
     */
    private fun button(label: String, name: String) = compose.onNode(hasText(label) and hasAnyAncestor(hasText(name)))
    /**
     * Requiring a set-text action keeps label text outside the input field from matching.
     */
    private fun field(label: String) = compose.onNode(hasSetTextAction() and hasText(label))
    /**
     * Pairs of name and isDefault from the account StoreRule holds, so they can be compared
     * directly with expected lists.
     */
    private fun serverAddresses() = store.account.addresses.map { it.name to it.isDefault }

    private fun openAddresses() {
        compose.openProfile("收货地址")
        // Only the clickable node with exactly this text is tapped; the wait for 添加收货地址 confirms
        // the list page is showing.
        compose.onNode(hasText("收货地址") and hasClickAction()).performClick()
        compose.waitForText("添加收货地址")
    }

    /** Opens the region field [label] once its options have loaded and picks [region]. */
    private fun pick(label: String, region: String) {
        // A region field stays disabled until its options have loaded; runCatching turns the
        // failed assertion into false so the wait keeps polling for up to 10 s.
        compose.waitUntil(10_000) { runCatching { compose.onNodeWithText(label).assertIsEnabled() }.isSuccess }
        compose.onNodeWithText(label).performClick()
        compose.waitForText(region)
        compose.onNodeWithText(region).performClick()
    }

    @Test
    fun theListShowsTheServersAddressesAndSetsTheDefaultAndDeletes() {
        openAddresses()
        compose.waitForText("李四")
        // Both texts on one node means the 默认 badge sits on 张三's row and not on another.
        compose.onNode(hasText("张三") and hasText("默认")).assertExists()
        compose.onNode(hasText("李四") and hasText("默认")).assertDoesNotExist()

        button("设为默认", "李四").performClick()
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("李四") and hasText("默认")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasText("张三") and hasText("默认")).assertDoesNotExist()
        // Sorting by isDefault, descending, puts the default first, so the check does not depend
        // on the order the server returns.
        assertEquals(listOf("李四" to true, "张三" to false), serverAddresses().sortedByDescending { it.second })

        button("删除", "张三").performClick()
        compose.waitForText("已删除收货地址")
        compose.waitUntil(10_000) { compose.onAllNodesWithText("张三").fetchSemanticsNodes().isEmpty() }
        assertEquals(listOf("李四" to true), serverAddresses())
        // The test finishes only after the 已删除收货地址 message has gone away.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("已删除收货地址").fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun anAddressIsAddedFromTheServersRegionsAndThenEdited() {
        openAddresses()
        compose.onNodeWithText("添加收货地址").performClick()
        compose.waitForText("新增地址")
        val save = compose.onNodeWithText("保存地址")
        // Save is off while the form is empty.
        save.assertIsNotEnabled()

        field("收货人").performTextInput("王五")
        field("手机号码").performTextInput(phone)
        pick("省 / 直辖市", "浙江省")
        pick("市", "杭州市")
        // Still off with only province and city picked: a district is needed as well.
        save.assertIsNotEnabled()
        pick("区 / 县", "西湖区")
        field("详细地址").performTextInput("文一路 3 号")
        // Name, phone, three region levels and detail are filled, so save turns on.
        save.assertIsEnabled()
        // onNode fails on more than one match, so the set-as-default switch must be the only
        // toggleable node on the form.
        compose.onNode(isToggleable()).performClick()
        save.performClick()

        compose.waitForText("王五")
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("王五") and hasText("默认")).fetchSemanticsNodes().isNotEmpty() }
        // The row shows the region and the detail joined by a space.
        compose.onNodeWithText("浙江省 杭州市 西湖区 文一路 3 号").assertExists()
        val added = store.account.addresses.first { it.name == "王五" }
        assertEquals("浙江省 杭州市 西湖区" to "文一路 3 号", added.region to added.detail)
        assertEquals(true, added.isDefault)

        button("编辑", "王五").performClick()
        compose.waitForText("编辑地址")
        // The edit form opens with the saved name already in the 收货人 field.
        compose.onNode(hasSetTextAction() and hasText("收货人") and hasText("王五")).assertExists()
        // The saved region is shown as text with a hint instead of being loaded into the three
        // pickers.
        compose.onNodeWithText("当前：浙江省 杭州市 西湖区（重新选择可修改）").assertExists()
        // Replacement, not input, so the old detail is overwritten instead of appended to.
        field("详细地址").performTextReplacement("文一路 5 号")
        compose.onNodeWithText("保存地址").performClick()

        compose.waitForText("浙江省 杭州市 西湖区 文一路 5 号")
        assertEquals("文一路 5 号", store.account.addresses.first { it.name == "王五" }.detail)
    }
}
