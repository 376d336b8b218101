/*
 * Walks from the profile tab into the customer service chat and taps a preset question, waiting
 * for its canned answer. It then types a question into the single text field, sends it, and waits
 * for the reply that matches it.
 */
package com.ixdanex.store.feature.service

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.hasSetTextAction
import com.ixdanex.store.MainActivity
import com.ixdanex.store.StoreRule
import com.ixdanex.store.tab
import com.ixdanex.store.waitForText
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CustomerServiceTest {
    /**
     * No phone number is passed here, unlike the other screen tests.
     */
    @get:Rule(order = 0) val store = StoreRule()
    @get:Rule(order = 1) val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun aQuestionOrATypedMessageGetsTheCodesReply() {
        compose.waitForText("个护焕新节")
        compose.tab("我的").performClick()
        // The entry may sit below the visible part of the profile page, so it is scrolled into
        // view before the click.
        compose.onNodeWithText("客服中心").performScrollTo().performClick()
        compose.waitForText("您好，我是示例商城在线客服小万")
        compose.onNodeWithText("如何退款").performClick()
        compose.waitForText("自营商品支持七天无理由退换")

        compose.onNode(hasSetTextAction()).performTextInput("有优惠券吗")
        // The send button is found by its content description.
        compose.onNodeWithContentDescription("发送").performClick()
        compose.waitForText("结算页会自动为您推荐可用优惠券")
    }
}
