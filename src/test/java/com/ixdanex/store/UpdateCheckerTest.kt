/*
 * Tests of the in-app update flow. Each test sets the version the stub server reports and then
 * launches MainActivity itself through ActivityScenario, which is why an empty compose rule is
 * used. The tests drive the dialog's buttons and use Robolectric shadows of the package manager
 * and DownloadManager to grant the install permission. The shadows also fake download progress and
 * the download's end, and the tests check which activities get started.
 */
package com.ixdanex.store

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.ixdanex.store.data.remote.ApkDownloader
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.AppVersion

@RunWith(RobolectricTestRunner::class)
class UpdateCheckerTest {
    @get:Rule(order = 0) val store = StoreRule()
    @get:Rule(order = 1) val compose = createEmptyComposeRule()
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Read at construction: the store.server getter starts the JVM-wide stub, so this works before
     * StoreRule.before runs.
     */
    private val installed = store.server.appVersion

    /**
     * The stub server is shared by every test in the JVM, so the reported version must be put back
     * after each test.
     */
    @After
    fun restoreVersion() {
        store.server.appVersion = installed
    }

    /**
     * The version is set before launch so whatever the activity asks the server at start sees it.
     */
    private fun launchWith(version: AppVersion): ActivityScenario<MainActivity> {
        store.server.appVersion = version
        return ActivityScenario.launch(MainActivity::class.java)
    }

    /**
     * From RESUMED, stepping down to STARTED and back pauses and resumes the activity, as when
     * returning from another screen.
     */
    private fun resume(scenario: ActivityScenario<MainActivity>) {
        scenario.moveToState(Lifecycle.State.STARTED)
        scenario.moveToState(Lifecycle.State.RESUMED)
    }

    @Test
    fun aNewerVersionShowsItsNameAndNotesAndLaterSnoozesIt() {
        val scenario = launchWith(AppVersion(10, "0.7.5", "新增订单物流提醒", force = false))
        compose.waitForText("发现新版本 v0.7.5")
        compose.onNodeWithText("新增订单物流提醒").assertExists()
        compose.onNodeWithText("以后再说").performClick()
        compose.onNodeWithText("发现新版本 v0.7.5").assertDoesNotExist()
        resume(scenario)
        // Real time for any check that resuming starts asynchronously; the dialog must still stay
        // away after it.
        Thread.sleep(500)
        compose.waitForIdle()
        compose.onNodeWithText("发现新版本 v0.7.5").assertDoesNotExist()
    }

    @Test
    fun aForcedUpdateHasNoDismissButton() {
        // With force = true the dialog offers no way to dismiss it.
        launchWith(AppVersion(11, "0.8.0", "重要安全更新", force = true))
        compose.waitForText("发现新版本 v0.8.0")
        compose.onNodeWithText("以后再说").assertDoesNotExist()
    }

    @Test
    fun downloadAsksForTheInstallPermissionThenDownloadsWithProgressAndInstalls() {
        val packages = shadowOf(context.packageManager)
        packages.setCanRequestPackageInstalls(false)
        val scenario = launchWith(AppVersion(10, "0.7.5", "", force = false))
        compose.waitForText("立即下载")
        compose.onNodeWithText("立即下载").performClick()
        val app = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, app.nextStartedActivity.action)
        compose.waitForText("请允许「小鹿逛街」安装应用")

        packages.setCanRequestPackageInstalls(true)
        // Permission granted and activity resumed, the download starts without another tap.
        resume(scenario)
        compose.waitForText("正在下载 v0.7.5")
        val request = enqueued()
        // The request URL is the server url, then "/downloads/", then the file name with the
        // version.
        assertEquals(store.server.url + "/downloads/xiaolu-store-0.7.5.apk", shadowOf(request).uri.toString())
        // 100 of 200 bytes gives the 50% that the next wait expects.
        shadowOf(request).totalSize = 200
        shadowOf(request).bytesSoFar = 100
        compose.waitForText("50%")

        // Writes 8 bytes at the path ApkDownloader.file gives, so a file exists there when success
        // is reported.
        ApkDownloader.file(context, "xiaolu-store-0.7.5.apk").apply { parentFile?.mkdirs() }.writeBytes(ByteArray(8))
        shadowOf(request).status = DownloadManager.STATUS_SUCCESSFUL
        // peekNextStartedActivity leaves the intent in place, so nextStartedActivity on the next
        // line can still read its type.
        compose.waitUntil(5_000) { app.peekNextStartedActivity()?.action == Intent.ACTION_VIEW }
        assertEquals("application/vnd.android.package-archive", app.nextStartedActivity.type)
    }

    @Test
    fun aFailedDownloadShowsTheRetryDialog() {
        shadowOf(context.packageManager).setCanRequestPackageInstalls(true)
        launchWith(AppVersion(10, "0.7.5", "", force = false))
        compose.waitForText("立即下载")
        compose.onNodeWithText("立即下载").performClick()
        compose.waitForText("正在下载 v0.7.5")
        // A failed status must replace the progress with the retry dialog.
        shadowOf(enqueued()).status = DownloadManager.STATUS_FAILED
        compose.waitForText("更新失败")
        compose.onNodeWithText("重试").assertExists()
    }

    /**
     * Scans request ids 0 to 9 and returns the first enqueued request; firstNotNullOf throws if
     * none of them holds one.
     */
    private fun enqueued(): DownloadManager.Request {
        val downloads = shadowOf(context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        return (0L..9L).firstNotNullOf { downloads.getRequest(it) }
    }
}
