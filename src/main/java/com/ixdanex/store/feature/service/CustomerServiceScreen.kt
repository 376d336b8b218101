/*
 * Renders a customer-service chat that lives only in local state: a remembered message list seeded
 * with one greeting, an input draft, and a send lambda shared by the quick-question chips and the
 * send button. Sending appends the trimmed user text and clears the draft. After a 600 ms delay it
 * then appends a canned reply chosen by keyword matching. Each growth of the list restarts an
 * effect that scrolls to the newest item, and MessageRow draws every entry as either a user bubble
 * or an agent bubble. Nothing is persisted, so the conversation is lost once the screen leaves
 * composition.
 */
package com.ixdanex.store.feature.service

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material.icons.automirrored.outlined.Send
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.ixdanex.store.ui.components.XiaoluImage
import com.ixdanex.store.ui.theme.Dimens
import com.ixdanex.store.ui.theme.Elevation
import com.ixdanex.store.ui.theme.XiaoluTheme
import com.ixdanex.store.ui.util.ImageUrl

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 在线客服：本地维护消息列表，用户发送后追加一条按关键词生成的自动回复。
 */
@Composable
fun CustomerServiceScreen(onBack: () -> Unit) {
    // A snapshot state list, so appends trigger recomposition and change the LaunchedEffect key.
    // Items are only ever appended, never removed or reordered, so each element's id equals its
    // position.
    val messages = remember {
        mutableStateListOf(
            ChatMessage(0, false, "您好，我是示例商城在线客服小万，很高兴为您服务～ 请问有什么可以帮您？")
        )
    }
    var input by remember { mutableStateOf("") }
    val scope = rememberCoroutineScope()
    val listState = rememberLazyListState()
    // Rebuilt on every recomposition. These strings are passed to send verbatim, so they reach
    // autoReply exactly like typed text.
    val quickQuestions = listOf("订单到哪了", "如何退款", "发票怎么开")

    // Keyed on scope, so the chips and the button share one lambda. It still sees the current
    // state because messages is a remembered list and input is written through its delegated
    // state.
    val send: (String) -> Unit = remember(scope) {
        { raw ->
            val text = raw.trim()
            // Whitespace-only text is rejected here as well as by canSend, so neither a chip nor
            // the button can add an empty bubble.
            if (text.isNotEmpty()) {
                // The id is the current size, so the first user message after the greeting gets 1.
                // Because the list only grows, ids stay distinct, which the LazyColumn key needs.
                messages.add(ChatMessage(messages.size.toLong(), true, text))
                // Runs on every accepted send, including chip taps, so any draft typed before
                // tapping a quick question is discarded.
                input = ""
                // Launched on the composition-bound scope, so a reply still pending is cancelled
                // if the screen leaves composition.
                scope.launch {
                    delay(600L)
                    // The id is read after the delay. If the user sends twice within 600 ms, the
                    // user messages take ids 1 and 2 and the replies take 3 and 4, appearing after
                    // both. autoReply tests keywords in a fixed order and returns on the first
                    // hit, so text containing both 订单 and 退款 gets the order answer. The chip 如何退款
                    // hits the refund branch and 发票怎么开 hits the invoice branch.
                    messages.add(ChatMessage(messages.size.toLong(), false, autoReply(text)))
                }
            }
        }
    }

    // 新消息自动滚到底部
    LaunchedEffect(messages.size) {
        // Restarting on each size change cancels an unfinished scroll and animates to the last
        // index. The guard avoids scrolling to index -1 on an empty list.
        if (messages.isNotEmpty()) listState.animateScrollToItem(messages.size - 1)
    }

    // Header, message list, chip row and input row are stacked in one column. weight(1f) on the
    // list gives it all leftover height, which keeps the chips and input pinned to the bottom.
    Scaffold(containerColor = MaterialTheme.colorScheme.background) { inner ->
        Column(modifier = Modifier.fillMaxSize().padding(inner)) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Dimens.gap8)
                    .padding(top = Dimens.gap8),
                verticalAlignment = Alignment.CenterVertically
            ) {
                IconButton(onClick = onBack) {
                    Icon(Icons.AutoMirrored.Outlined.ArrowBack, contentDescription = "返回")
                }
                Column {
                    Text(
                        text = "在线客服",
                        style = MaterialTheme.typography.titleLarge,
                        color = MaterialTheme.colorScheme.onBackground,
                        fontWeight = FontWeight.Bold
                    )
                    // The green dot and the availability text are fixed content and do not depend
                    // on any state.
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Box(
                            modifier = Modifier
                                .size(6.dp)
                                .background(XiaoluTheme.extra.success, CircleShape)
                        )
                        Spacer(Modifier.width(Dimens.gap4))
                        Text(
                            "客服在线，通常 1 分钟内回复",
                            style = MaterialTheme.typography.bodySmall,
                            color = XiaoluTheme.extra.success
                        )
                    }
                }
            }

            // 聊天气泡列表
            LazyColumn(
                modifier = Modifier.fillMaxWidth().weight(1f),
                state = listState,
                contentPadding = PaddingValues(
                    horizontal = Dimens.screenPadding,
                    vertical = Dimens.gap12
                ),
                verticalArrangement = Arrangement.spacedBy(Dimens.gap12)
            ) {
                // Keying by id lets Compose keep each existing bubble's identity when new items
                // are appended.
                items(messages, key = { it.id }) { message ->
                    MessageRow(message)
                }
            }

            // 快捷问题
            LazyRow(
                modifier = Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(horizontal = Dimens.screenPadding),
                horizontalArrangement = Arrangement.spacedBy(Dimens.gap8)
            ) {
                items(quickQuestions) { question ->
                    androidx.compose.material3.SuggestionChip(
                        onClick = { send(question) },
                        label = { Text(question, style = MaterialTheme.typography.labelMedium) }
                    )
                }
            }

            // 输入区
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Dimens.screenPadding, vertical = Dimens.gap8),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Multi-line up to three lines. No keyboard action is wired, so Enter adds a
                // newline instead of sending.
                OutlinedTextField(
                    value = input,
                    onValueChange = { input = it },
                    placeholder = { Text("请输入您的问题…") },
                    modifier = Modifier.weight(1f),
                    singleLine = false,
                    maxLines = 3,
                    shape = RoundedCornerShape(Dimens.pillRadius)
                )
                Spacer(Modifier.width(Dimens.gap8))
                // isNotBlank matches the trim check in send, so the button is enabled exactly when
                // send would accept the draft.
                val canSend = input.isNotBlank()
                // The clickable Surface acts as the send button. When disabled it ignores clicks
                // and switches to the surfaceVariant colour pair.
                Surface(
                    shape = CircleShape,
                    color = if (canSend) MaterialTheme.colorScheme.primary
                    else MaterialTheme.colorScheme.surfaceVariant,
                    shadowElevation = Elevation.raised,
                    onClick = { send(input) },
                    modifier = Modifier.size(48.dp),
                    enabled = canSend
                ) {
                    Icon(
                        Icons.AutoMirrored.Outlined.Send,
                        contentDescription = "发送",
                        tint = if (canSend) MaterialTheme.colorScheme.onPrimary
                        else MaterialTheme.colorScheme.onSurfaceVariant
                    )
                }
            }
        }
    }
}

/**
 * Draws one message. The two branches mirror each other: user bubbles align to the end with
 * primary colours and a small bottom-end corner. Agent bubbles follow a 32 dp avatar and use
 * surface colours with a small bottom-start corner. Both cap width at 260 dp so long text wraps.
 */
@Composable
private fun MessageRow(message: ChatMessage) {
    if (message.fromUser) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            Surface(
                shape = RoundedCornerShape(
                    topStart = Dimens.gap16, topEnd = Dimens.gap16,
                    bottomStart = Dimens.gap16, bottomEnd = Dimens.gap4
                ),
                color = MaterialTheme.colorScheme.primary,
                shadowElevation = Elevation.raised,
                modifier = Modifier.widthIn(max = 260.dp)
            ) {
                Text(
                    text = message.text,
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onPrimary,
                    modifier = Modifier.padding(horizontal = Dimens.gap14, vertical = Dimens.gap10)
                )
            }
        }
    } else {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top
        ) {
            // Every agent message shows the same avatar, built from one fixed key.
            XiaoluImage(
                url = ImageUrl.avatar("kefu"),
                contentDescription = "客服",
                shape = CircleShape,
                modifier = Modifier.size(32.dp)
            )
            Spacer(Modifier.width(Dimens.gap8))
            Surface(
                shape = RoundedCornerShape(
                    topStart = Dimens.gap16, topEnd = Dimens.gap16,
                    bottomStart = Dimens.gap4, bottomEnd = Dimens.gap16
                ),
                color = MaterialTheme.colorScheme.surface,
                shadowElevation = Elevation.raised,
                modifier = Modifier.widthIn(max = 260.dp)
            ) {
                Text(
                    text = message.text,
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurface,
                    modifier = Modifier.padding(horizontal = Dimens.gap14, vertical = Dimens.gap10)
                )
            }
        }
    }
}

/**
 * 模拟客服自动回复：根据用户话语里的关键词给出针对性回答；
 * 未命中关键词时走默认兜底话术。
 */
private fun autoReply(text: String): String = when {
    "订单" in text || "物流" in text -> "您可以在「我的订单」中查看实时物流进度；如长时间未更新，请把订单号发给我，我帮您催单～"
    "退款" in text || "退货" in text -> "自营商品支持七天无理由退换。您可在「我的订单」中发起售后，审核通过后款项将原路退回（1-3 个工作日到账）。"
    "优惠券" in text -> "结算页会自动为您推荐可用优惠券，也可在「我的优惠券」查看适用范围与使用门槛哦～"
    "发票" in text -> "结算时填写发票信息即可申请电子普通发票，订单完成后会发送到您预留的邮箱。"
    "人工" in text -> "正在为您转接人工客服，请稍候… 您也可以拨打 400-000-1234 联系人工坐席。"
    "你好" in text || "您好" in text -> "您好呀～ 很高兴为您服务，请问有什么可以帮您？"
    else -> "已收到您的消息，客服马上为您处理～"
}

/** 一条聊天消息：id 为加入时的列表位置，fromUser 区分用户与客服。 */
data class ChatMessage(val id: Long, val fromUser: Boolean, val text: String)
