/*
 * UI tests of the category page: the rail of categories and their sub-categories, and the sorting
 * of a category's product grid. shownOrder reads each product's bounds and sorts them by top, then
 * left, which gives the grid's reading order row by row. That order is compared with the expected
 * one after each sort tap, with waitForIdle first so the new layout has settled. The tall h1000dp
 * screen lets all four products be found without scrolling.
 */
package com.ixdanex.store.feature.category

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import com.ixdanex.store.MainActivity
import com.ixdanex.store.StoreRule
import com.ixdanex.store.waitForText
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class CategoryTest {
    @get:Rule(order = 0) val store = StoreRule("13900000611")
    @get:Rule(order = 1) val compose = createAndroidComposeRule<MainActivity>()

    /**
     * The order the grid shows before any sort option is tapped.
     */
    private val digital = listOf("65W 氮化镓充电器", "主动降噪蓝牙耳机", "智能运动手环", "编织快充数据线 1.5m")

    /** The product names of [names] in the order the grid shows them (row by row). */
    private fun shownOrder(names: List<String>) = names
        .map { it to compose.onNodeWithText(it).fetchSemanticsNode().boundsInRoot }
        .sortedWith(compareBy({ it.second.top }, { it.second.left }))
        .map { it.first }

    @Test
    fun theRailListsTheCategoriesAndASubCategoryOpensItsProducts() {
        compose.waitForText("个护焕新节")
        // The selectable node is the tab 分类, not other text with the same word.
        compose.onNode(hasText("分类") and isSelectable()).performClick()
        compose.waitForText("精选 8 大品类")
        listOf("个护清洁", "休闲零食", "数码电器", "厨房餐具", "宠物生活").forEach {
            compose.onNode(hasText(it) and hasClickAction()).assertExists()
        }
        // The first category's subtitle is shown before any category is tapped.
        compose.onNodeWithText("洁净生活每一天").assertExists()
        compose.onNodeWithText("数码电器").performClick()
        compose.waitForText("新奇好物随心选")
        compose.onNodeWithText("耳机音响").assertExists()
        compose.onNodeWithText("充电器").performClick()
        compose.waitForText("65W 氮化镓充电器")
        // The 充电器 sub-category shows the charger but not the cable.
        compose.onNodeWithText("编织快充数据线 1.5m").assertDoesNotExist()
    }

    @Test
    fun theProductsSortByTheSortOptions() {
        compose.waitForText("个护焕新节")
        // The node with a PageLeft action is a pager; moving it to its second page brings 数码新品季
        // into view.
        compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsActions.PageLeft)).performScrollToIndex(1)
        compose.onNodeWithText("数码新品季").performClick()
        compose.waitForText("数码电器")
        assertEquals(digital, shownOrder(digital))
        compose.onNodeWithText("销量").performClick()
        compose.waitForIdle()
        assertEquals(listOf("编织快充数据线 1.5m", "65W 氮化镓充电器", "主动降噪蓝牙耳机", "智能运动手环"), shownOrder(digital))
        compose.onNodeWithText("价格↑").performClick()
        compose.waitForIdle()
        // Price ascending puts the cable first and the earbuds last.
        assertEquals(listOf("编织快充数据线 1.5m", "65W 氮化镓充电器", "智能运动手环", "主动降噪蓝牙耳机"), shownOrder(digital))
        compose.onNodeWithText("价格↓").performClick()
        compose.waitForIdle()
        // Price descending is the exact reverse of the ascending order.
        assertEquals(listOf("主动降噪蓝牙耳机", "智能运动手环", "65W 氮化镓充电器", "编织快充数据线 1.5m"), shownOrder(digital))
    }
}
