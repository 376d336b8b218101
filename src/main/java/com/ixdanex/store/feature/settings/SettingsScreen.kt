/*
 * Draws a main settings screen and a privacy sub-screen as columns of rounded cards, each holding
 * rows with an icon and a label, split by dividers. Switches read their state from
 * SettingsRepository flows, collected with lifecycle awareness, and write changes back through its
 * setters, so the notification switch shows the same value on both screens. Navigation is left to
 * the callbacks passed in, and the screens only report taps to them. Cache clearing works on the
 * app's cache directory directly and measures it again afterwards. Every row variant builds on
 * SettingRowContent, which sets the icon, label and padding and leaves the trailing slot to the
 * caller.
 */
package com.ixdanex.store.feature.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.KeyboardArrowLeft
import androidx.compose.material.icons.rounded.Delete
import androidx.compose.material.icons.rounded.Description
import androidx.compose.material.icons.rounded.DarkMode
import androidx.compose.material.icons.rounded.Info
import androidx.compose.material.icons.rounded.KeyboardArrowRight
import androidx.compose.material.icons.rounded.LocalMall
import androidx.compose.material.icons.rounded.Lock
import androidx.compose.material.icons.rounded.Notifications
import androidx.compose.material.icons.rounded.Policy
import androidx.compose.material.icons.rounded.Recommend
import androidx.compose.material.icons.rounded.Verified
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.ixdanex.store.data.repository.SettingsRepository
import com.ixdanex.store.ui.theme.Dimens
import com.ixdanex.store.ui.theme.Elevation
import com.ixdanex.store.ui.theme.LocalThemeController
import com.ixdanex.store.ui.util.toReadableSize

import java.io.File

import kotlinx.coroutines.launch

/**
 * Main settings page, which scrolls vertically so all three cards stay reachable on short screens;
 * the back arrow and the privacy and policy rows only invoke the given callbacks.
 */
@Composable
fun SettingsScreen(
    onBack: () -> Unit,
    onOpenPrivacy: () -> Unit,
    onOpenPolicy: (docType: String?) -> Unit,
) {
    val theme = LocalThemeController.current
    val context = LocalContext.current
    val snackbarHostState = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()
    // showSnackbar suspends until the snackbar is dismissed, so each message gets its own
    // coroutine in the composition-bound scope; a message sent while another is showing waits its
    // turn in the host state.
    fun toast(text: String) {
        scope.launch { snackbarHostState.showSnackbar(text) }
    }

    val notifications by SettingsRepository.notifications.collectAsStateWithLifecycle()
    // Measured once when the screen first enters composition, because remember has no keys; files
    // added to the cache while the screen is open are not reflected until the clear action
    // measures again.
    var cacheSize by remember { mutableStateOf(cacheDirectorySize(context.cacheDir)) }

    Scaffold(
        snackbarHost = { SnackbarHost(snackbarHostState) },
        containerColor = MaterialTheme.colorScheme.background,
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = Dimens.screenPadding),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                IconButton(onClick = onBack) {
                    Icon(Icons.AutoMirrored.Rounded.KeyboardArrowLeft, contentDescription = "返回")
                }
                Text(
                    "设置",
                    color = MaterialTheme.colorScheme.onBackground,
                    style = MaterialTheme.typography.titleLarge,
                    fontWeight = FontWeight.Bold,
                )
            }

            SectionTitle("通用")
            SettingCard {
                SwitchRow(
                    icon = Icons.Rounded.DarkMode,
                    label = "深色模式",
                    checked = theme.darkTheme,
                    onCheckedChange = theme.setDark,
                )
            }
            SectionTitle("账号与安全")
            SettingCard {
                // Tapping the row clears the cache; the trailing text shows the size measured at
                // entry or after the last clear.
                ArrowRow(
                    icon = Icons.Rounded.Delete,
                    label = "清理缓存",
                    value = cacheSize.toReadableSize(),
                    onClick = {
                        val freed = cacheSize
                        context.cacheDir.deleteRecursively()
                        context.cacheDir.mkdirs() // 重新创建缓存目录
                        cacheSize = cacheDirectorySize(context.cacheDir)
                        toast("已清理 ${freed.toReadableSize()}")
                    },
                )
                RowDivider()
                // Same flow and setter as the switch on the privacy screen, so toggling either one
                // moves both.
                SwitchRow(
                    icon = Icons.Rounded.Notifications,
                    label = "消息通知",
                    checked = notifications,
                    onCheckedChange = { SettingsRepository.setNotifications(it) },
                )
                RowDivider()
                ArrowRow(icon = Icons.Rounded.Lock, label = "隐私设置", onClick = onOpenPrivacy)
            }
            SectionTitle("关于")
            SettingCard {
                ValueRow(icon = Icons.Rounded.Info, label = "版本号", value = "v0.7.4")
                RowDivider()
                ValueRow(icon = Icons.Rounded.Verified, label = "APP备案号", value = "粤ICP备2024212540号-21A")
                RowDivider()
                ValueRow(icon = Icons.Rounded.LocalMall, label = "食品经营备案", value = "YB24403072103767")
                RowDivider()
                ArrowRow(
                    icon = Icons.Rounded.Description,
                    label = "用户协议",
                    onClick = { onOpenPolicy("agreement") },
                )
                RowDivider()
                ArrowRow(
                    icon = Icons.Rounded.Policy,
                    label = "隐私政策",
                    onClick = { onOpenPolicy("privacy") },
                )
            }
            Spacer(Modifier.height(Dimens.gap24))
            Text(
                text = "小鹿逛街 · 让好物触手可及",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
                textAlign = TextAlign.Center,
                modifier = Modifier.fillMaxWidth(),
            )
            Spacer(Modifier.height(Dimens.gap24))
        }
    }
}

/** 隐私设置：个性化推荐与消息通知开关，和设置页一样保存到服务端。 */
@Composable
fun PrivacySettingsScreen(onBack: () -> Unit) {
    // Both values come from repository flows, so a change made on the main settings screen already
    // shows here when this screen opens.
    val personalized by SettingsRepository.personalizedRecommend.collectAsStateWithLifecycle()
    val notifications by SettingsRepository.notifications.collectAsStateWithLifecycle()
    Scaffold(containerColor = MaterialTheme.colorScheme.background) { innerPadding ->
        Column(modifier = Modifier.fillMaxSize().padding(innerPadding).padding(horizontal = Dimens.screenPadding)) {
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = onBack) {
                    Icon(Icons.AutoMirrored.Rounded.KeyboardArrowLeft, contentDescription = "返回")
                }
                Text(
                    "隐私设置",
                    color = MaterialTheme.colorScheme.onBackground,
                    style = MaterialTheme.typography.titleLarge,
                    fontWeight = FontWeight.Bold,
                )
            }
            SectionTitle("隐私")
            SettingCard {
                SwitchRow(
                    icon = Icons.Rounded.Recommend,
                    label = "个性化推荐",
                    checked = personalized,
                    onCheckedChange = { SettingsRepository.setPersonalizedRecommend(it) },
                )
                RowDivider()
                SwitchRow(
                    icon = Icons.Rounded.Notifications,
                    label = "消息通知",
                    checked = notifications,
                    onCheckedChange = { SettingsRepository.setNotifications(it) },
                )
            }
        }
    }
}

/**
 * Header above each card; the top gap of gap20 also separates a card from the one before it.
 */
@Composable
private fun SectionTitle(text: String) {
    Text(
        text = text,
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.titleSmall,
        fontWeight = FontWeight.SemiBold,
        modifier = Modifier.padding(start = Dimens.gap4, top = Dimens.gap20, bottom = Dimens.gap8),
    )
}

/**
 * The card sets only horizontal padding; each row supplies its own vertical padding, so stacked
 * rows and dividers sit edge to edge.
 */
@Composable
private fun SettingCard(content: @Composable () -> Unit) {
    Surface(
        shape = RoundedCornerShape(Dimens.cardRadius),
        color = MaterialTheme.colorScheme.surface,
        shadowElevation = Elevation.raised,
        modifier = Modifier.fillMaxWidth(),
    ) {
        Column(modifier = Modifier.padding(horizontal = Dimens.gap16)) { content() }
    }
}

/**
 * Because it sits inside the card's horizontal padding, the divider stops short of the card's
 * rounded edges.
 */
@Composable
private fun RowDivider() {
    HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant)
}

/**
 * Shared layout for every row: the label gets weight(1f), takes the leftover width and pushes the
 * trailing content to the far end. The icon has no content description because the label beside it
 * already names the row.
 */
@Composable
private fun SettingRowContent(icon: ImageVector, label: String, trailing: @Composable () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = Dimens.gap14),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            imageVector = icon,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.primary,
            modifier = Modifier.size(22.dp),
        )
        Spacer(Modifier.width(Dimens.gap12))
        Text(
            text = label,
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.titleSmall,
            modifier = Modifier.weight(1f),
        )
        trailing()
    }
}

/**
 * The click handler is on the outer Row, so the whole row width responds to a tap, not just the
 * arrow. The optional value text and its spacer appear only when value is non-null.
 */
@Composable
private fun ArrowRow(icon: ImageVector, label: String, onClick: () -> Unit, value: String? = null) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        SettingRowContent(icon, label) {
            if (value != null) {
                Text(
                    value,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
                Spacer(Modifier.width(Dimens.gap8))
            }
            Icon(
                Icons.Rounded.KeyboardArrowRight,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
    }
}

/**
 * Only the Switch reacts to taps; the rest of the row is not clickable, and onCheckedChange
 * receives the new checked state.
 */
@Composable
private fun SwitchRow(icon: ImageVector, label: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    SettingRowContent(icon, label) {
        Switch(checked = checked, onCheckedChange = onCheckedChange)
    }
}

/**
 * A read-only row with no click handling that shows a fixed text on the right.
 */
@Composable
private fun ValueRow(icon: ImageVector, label: String, value: String) {
    SettingRowContent(icon, label) {
        Text(
            value,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}

/** 递归统计目录大小（只读文件，不删除目录）。 */
private fun cacheDirectorySize(dir: File): Long {
    // A missing directory counts as zero bytes, which also covers a cache directory that has not
    // been created yet.
    if (!dir.exists()) return 0L
    // Only regular files are summed, and directory entries add nothing, e.g. files of 1000 and
    // 2500 bytes in nested folders give 3500.
    return dir.walkBottomUp().filter { it.isFile }.sumOf { it.length() }
}
