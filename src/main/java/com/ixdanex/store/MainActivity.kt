/*
 * Hosts the store app's single activity, which initialises store and preference singletons and
 * then composes a themed UI tree. XiaoluApp keeps a dark-theme flag that survives recreation and
 * shares a ThemeController through a composition local. XiaoluRoot connects a nav controller, a
 * bottom bar that shows a cart badge, and the nav host. UpdateChecker checks for updates on each
 * resume, fetching off the main thread, and drives an offer, downloading or failed dialog from
 * remembered state. A download first needs install permission, and declining a non-forced update
 * snoozes further checks for three minutes.
 */
package com.ixdanex.store

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.session.PrefsStore
import com.ixdanex.store.data.local.StoreBootstrap
import com.ixdanex.store.data.remote.ApkDownloader
import com.ixdanex.store.data.remote.AppUpdate
import com.ixdanex.store.data.repository.CartRepository
import com.ixdanex.store.navigation.AppNavHost
import com.ixdanex.store.navigation.Routes
import com.ixdanex.store.navigation.XiaoluBottomBar
import com.ixdanex.store.ui.theme.LocalThemeController
import com.ixdanex.store.ui.theme.ThemeController
import com.ixdanex.store.ui.theme.XiaoluTheme
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both initialisations finish before setContent, so they happen before any composable in
        // the tree runs.
        StoreBootstrap.init(this)
        PrefsStore.instance.init(this)
        setContent { XiaoluApp() }
    }
}

@Composable
fun XiaoluApp() {
    // 启动先跟随系统，用户可手动切换（持久化到 rememberSaveable）
    val systemDark = isSystemInDarkTheme()
    // The initializer runs only once, so the system setting seeds the first value and a later
    // system theme change does not override the saved choice.
    var darkTheme by rememberSaveable { mutableStateOf(systemDark) }
    // The controller is rebuilt whenever darkTheme changes, so it always carries the current
    // value, and its callback writes back into the saved state.
    val controller = remember(darkTheme) { ThemeController(darkTheme) { darkTheme = it } }
    XiaoluTheme(darkTheme = darkTheme) {
        CompositionLocalProvider(LocalThemeController provides controller) {
            XiaoluRoot()
        }
    }
}

@Composable
private fun XiaoluRoot() {
    val navController = rememberNavController()
    val cartItems by CartRepository.items.collectAsStateWithLifecycle()
    // The badge sums quantities rather than counting lines, so lines with quantities 3 and 1 show
    // 4.
    val cartCount = cartItems.sumOf { it.quantity }
    val backStackEntry by navController.currentBackStackEntryAsState()
    val currentRoute = backStackEntry?.destination?.route
    // 仅在底部导航的路由上显示底栏
    val showBottomBar = currentRoute in Routes.bottomRoutes

    // 启动即检查更新（网络失败静默）；用户暂不更新后 3 分钟内不再打扰
    UpdateChecker()

    Scaffold(
        bottomBar = {
            if (showBottomBar) {
                XiaoluBottomBar(
                    currentRoute = currentRoute,
                    cartCount = cartCount,
                    onNavigate = { route ->
                        navController.navigate(route) {
                            // Popping to home with saved state stops the back stack from growing
                            // as tabs are switched, single-top avoids stacking the same tab twice,
                            // and restoreState brings back that tab's saved state.
                            popUpTo("home") { saveState = true }
                            launchSingleTop = true
                            restoreState = true
                        }
                    }
                )
            }
        },
        containerColor = MaterialTheme.colorScheme.background
    ) { innerPadding ->
        AppNavHost(navController, Modifier.padding(innerPadding))
    }
}

/** 启动检查 + 应用内下载安装更新（用户点「立即下载」才下载）。 */
@Composable
private fun UpdateChecker() {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    var update by remember { mutableStateOf<AppUpdate.Info?>(null) }
    // The value also selects the dialog: any negative value allows the offer or failed dialog and
    // a new start, while 0..100 shows the progress dialog.
    var progress by remember { mutableIntStateOf(-1) }   // -1 未下载；0..100 下载中
    var failed by remember { mutableStateOf(false) } // 下载/安装失败
    // 用户去开「允许安装未知来源」时为 true；回到前台且已授权则自动续下载
    var awaitingInstallPermission by remember { mutableStateOf(false) }
    // This is an epoch time in milliseconds, and 0 allows a check at once; it is plain remember,
    // so the snooze is lost when the activity is recreated.
    var snoozeUntil by remember { mutableLongStateOf(0L) }
    var checking by remember { mutableStateOf(false) }

    // The progress guard makes a tap during a download do nothing, and without permission the
    // download waits for the resume effect to call this again.
    val startDownload: () -> Unit = {
        val info = update
        if (info != null && progress < 0) {
            // 应用内安装前必须开通「允许安装应用」，没有则先引导授权
            if (!ApkDownloader.canInstall(context)) {
                awaitingInstallPermission = true
                ApkDownloader.requestInstallPermission(context)
            } else {
                awaitingInstallPermission = false
                failed = false
                // Setting 0 before the coroutine starts shows the progress dialog at once and
                // blocks a second start.
                progress = 0
                scope.launch {
                    val fileName = ApkDownloader.fileName(info.downloadUrl)
                    val id = withContext(Dispatchers.IO) {
                        ApkDownloader.start(context, info.downloadUrl, fileName)
                    }
                    // If start returns null, await is skipped and ok is false, so the failed
                    // dialog appears; otherwise await reports percentages through the callback.
                    val ok = id != null && ApkDownloader.await(context, id, fileName) { progress = it }
                    // Resetting before the outcome is known closes the progress dialog on both
                    // success and failure.
                    progress = -1
                    // 下载成功后调起系统安装器
                    if (ok && ApkDownloader.install(context, ApkDownloader.file(context, fileName))) {
                        // Clearing the update hides every dialog once the system installer has
                        // been launched.
                        update = null
                    } else {
                        failed = true
                    }
                }
            }
        }
    }

    // 回到前台：已授权则续下载；无待处理更新且不在冷却期时检查更新
    LifecycleResumeEffect(Unit) {
        // The download resumes only if the user was sent to grant permission, an update is still
        // pending, no failure is shown, nothing is downloading, and permission is now granted.
        if (awaitingInstallPermission && update != null && !failed && progress < 0 &&
            ApkDownloader.canInstall(context)
        ) {
            startDownload()
        }
        // The checking flag stops overlapping requests when resumes come quickly; for example,
        // after a dismissal at time t, a resume at t+60s is skipped and one at t+180s checks
        // again.
        if (update == null && !checking && System.currentTimeMillis() >= snoozeUntil) {
            checking = true
            scope.launch {
                val remote = withContext(Dispatchers.IO) {
                    // Any exception becomes null, so a failed check shows no dialog.
                    runCatching { AppUpdate.check() }.getOrNull()
                }
                checking = false
                // 9 为当前安装版本号
                if (remote != null && remote.versionCode > 9 && update == null) {
                    // Only a strictly higher version code is shown: remote 10 opens the dialog, 9
                    // does not.
                    update = remote
                }
            }
        }
        // Nothing needs undoing on pause, but the effect must return this handler.
        onPauseOrDispose { }
    }

    // With no pending update nothing is drawn; the early returns below give the progress dialog
    // priority over the failed dialog, and the failed dialog priority over the offer.
    val data = update ?: return

    if (progress >= 0) {
        // Empty dismiss and confirm handlers make the progress dialog impossible to close.
        AlertDialog(
            onDismissRequest = {},
            confirmButton = {},
            title = { Text("正在下载 v" + data.versionName) },
            text = {
                Column(Modifier.fillMaxWidth()) {
                    Text("安装包下载中，完成后将自动打开安装界面。")
                    Spacer(Modifier.height(14.dp))
                    // Dividing by 100f maps 0..100 onto the 0..1 range the indicator expects.
                    LinearProgressIndicator(
                        progress = { progress / 100f },
                        modifier = Modifier.fillMaxWidth()
                    )
                    Text(
                        "$progress%",
                        modifier = Modifier.padding(top = 6.dp),
                        style = MaterialTheme.typography.labelMedium
                    )
                }
            }
        )
        return
    }

    if (failed) {
        // For a forced update, tapping outside does nothing and there is no later button, so only
        // retry remains.
        AlertDialog(
            onDismissRequest = {
                if (!data.force) {
                    failed = false
                    update = null
                    // 180_000 ms is three minutes before the resume effect may check again.
                    snoozeUntil = System.currentTimeMillis() + 180_000L
                }
            },
            confirmButton = {
                TextButton(onClick = startDownload) { Text("重试") }
            },
            dismissButton = if (data.force) null else {
                {
                    TextButton(onClick = {
                        failed = false
                        update = null
                        snoozeUntil = System.currentTimeMillis() + 180_000L
                    }) { Text("以后再说") }
                }
            },
            title = { Text("更新失败") },
            text = { Text("安装包下载或安装失败，请重试。") }
        )
        return
    }

    // This offer dialog is reached only when nothing is downloading and no failure is pending.
    AlertDialog(
        onDismissRequest = {
            if (!data.force) {
                update = null
                snoozeUntil = System.currentTimeMillis() + 180_000L
            }
        },
        confirmButton = {
            TextButton(onClick = startDownload) { Text("立即下载") }
        },
        dismissButton = if (data.force) null else {
            {
                // Clearing awaitingInstallPermission as well stops a later return from settings
                // from starting the download automatically.
                TextButton(onClick = {
                    update = null
                    awaitingInstallPermission = false
                    snoozeUntil = System.currentTimeMillis() + 180_000L
                }) { Text("以后再说") }
            }
        },
        title = { Text("发现新版本 v" + data.versionName) },
        text = {
            Text(
                buildString {
                    append(
                        if (data.notes.isNotBlank()) data.notes
                        else "小鹿逛街有新版本可用，建议更新后继续使用。"
                    )
                    // This hint appears only after startDownload has sent the user to grant
                    // install permission.
                    if (awaitingInstallPermission) {
                        append("\n\n请允许「小鹿逛街」安装应用，返回后将自动继续下载。")
                    }
                }
            )
        }
    )
}
