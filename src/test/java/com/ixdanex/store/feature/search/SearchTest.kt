/*
 * Drives the search screen of MainActivity on Robolectric through Compose semantics. Each test
 * waits for the home page, opens search, and enters or taps a keyword. It then checks the result
 * count, the listed products, the search box text or the stored history. The private helpers all
 * act through the one compose rule and make a fresh query on each use, so they see the screen as
 * it is after the last step. Saved history is reset before every test, so the history checks start
 * from an empty list.
 */
package com.ixdanex.store.feature.search

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.ui.actions.MathUtils
import com.ixdanex.store.MainActivity
import com.ixdanex.store.StoreRule
import com.ixdanex.store.waitForText
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchTest {
    /**
     * JUnit places the rule with the lower order outside. This rule is therefore set up before the
     * activity rule launches MainActivity, and torn down after it.
     */
    @get:Rule(order = 0) val store = StoreRule("13900000621")
    @get:Rule(order = 1) val compose = createAndroidComposeRule<MainActivity>()

    /** The history lives in the app's preferences, which outlive one test in this JVM. */
    @Before
    fun noHistory() = MathUtils.putStringList("search_history", emptyList())

    /**
     * This is a getter, so each use makes a fresh query. Acting on it fails unless exactly one
     * node on screen accepts text input.
     */
    private val field get() = compose.onNode(hasSetTextAction())

    private fun openSearch() {
        // The home page must finish loading before its search entry can be clicked.
        compose.waitForText("个护焕新节")
        compose.onNodeWithText("搜索商品").performClick()
        compose.waitForText("热门搜索")
    }

    private fun search(keyword: String) {
        field.performTextInput(keyword)
        // Requiring a click action stops a plain label with the same text from matching the search
        // button.
        compose.onNode(hasText("搜索") and hasClickAction()).performClick()
    }

    /**
     * The clear button is taken to be the clickable node whose parent is the text field.
     */
    private val clearButton get() = compose.onNode(hasClickAction() and hasParent(hasSetTextAction()))

    /**
     * Reads the box's current text from its EditableText semantics rather than from the visible
     * text nodes.
     */
    private fun fieldText() = field.fetchSemanticsNode().config[SemanticsProperties.EditableText].text

    @Test
    fun aKeywordListsTheMatchingProducts() {
        openSearch()
        search("耳机")
        // The test waits for the count label first because the results arrive after the click.
        compose.waitForText("共 1 件")
        compose.onNodeWithText("主动降噪蓝牙耳机").assertExists()
    }

    @Test
    fun tagsMatchAndThePriceChipsNarrowTheResults() {
        openSearch()
        search("包邮")
        compose.waitForText("共 5 件")
        // Each chip tap is followed by a wait for the new count, since the list reloads after the
        // click.
        compose.onNodeWithText("50-100元").performClick()
        compose.waitForText("共 1 件")
        compose.onNodeWithText("氨基酸洗发水").assertExists()
        compose.onNodeWithText("50元以下").performClick()
        compose.waitForText("共 2 件")
        compose.onNodeWithText("山茶花沐浴露 1L").assertExists()
    }

    @Test
    fun aSearchWithoutAMatchSaysSo() {
        openSearch()
        search("火箭")
        compose.waitForText("没有找到相关商品")
        // The count label still appears when the search finds nothing.
        compose.onNodeWithText("共 0 件").assertExists()
    }

    @Test
    fun aBlankKeywordSearchesNothing() {
        openSearch()
        search("   ")
        // A blank search produces no text to wait for, so the test only waits for the UI to settle
        // before checking that nothing changed.
        compose.waitForIdle()
        compose.onNodeWithText("热门搜索").assertExists()
        compose.onNodeWithText("搜索历史").assertDoesNotExist()
        // A blank keyword must not be written to history either.
        assertEquals(emptyList<String>(), MathUtils.getStringList("search_history"))
    }

    @Test
    fun hotWordsAndHistoryFillTheBox() {
        openSearch()
        compose.onNodeWithText("猫粮").performClick()
        compose.waitForText("全价冻干猫粮 2kg")
        // Tapping a hot word puts it in the box as well as running the search.
        assertEquals("猫粮", fieldText())
        clearButton.performClick()
        compose.waitForText("搜索历史")
        assertEquals("", fieldText())
        // Once the box is cleared, the keyword appears both as a hot word and as a history entry.
        // The first match in tree order is tapped, and either one must refill the box.
        compose.onAllNodesWithText("猫粮")[0].performClick()
        compose.waitForText("全价冻干猫粮 2kg")
        assertEquals("猫粮", fieldText())
    }

    @Test
    fun historyClears() {
        openSearch()
        search("坚果")
        compose.waitForText("每日坚果")
        clearButton.performClick()
        compose.waitForText("搜索历史")
        // The clear-history control is matched by its button role and by sharing a parent with the
        // history heading, not by text.
        compose.onNode(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button) and hasAnySibling(hasText("搜索历史"))).performClick()
        compose.waitForIdle()
        compose.onNodeWithText("搜索历史").assertDoesNotExist()
        compose.onNodeWithText("坚果").assertDoesNotExist()
        // Clearing must also empty the stored list, not only the screen.
        assertEquals(emptyList<String>(), MathUtils.getStringList("search_history"))
    }
}
