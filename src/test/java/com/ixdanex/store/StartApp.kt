package com.ixdanex.store

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onRoot
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The README's start command (./start.sh; not part of the suite): starts the stub server, starts
 * MainActivity from the manifest under Robolectric, prints the text the screen shows, and saves
 * target/screenshot.png where NATIVE graphics load.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @get:Rule(order = 0) val store = StoreRule()
    @get:Rule(order = 1) val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun start() {
        compose.waitForText("首页")
        compose.waitForIdle()
        println("---- screen text ----")
        printText(compose.onRoot(useUnmergedTree = true).fetchSemanticsNode())
        if (System.getProperty("robolectric.graphicsMode") == "NATIVE") screenshot()
    }

    private fun printText(node: SemanticsNode) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { println(it.text) }
        node.children.forEach(::printText)
    }

    // onRoot().captureToImage() times out under Robolectric; PixelCopy on the window works with NATIVE graphics.
    private fun screenshot() {
        val window = compose.activity.window
        val bitmap = Bitmap.createBitmap(window.decorView.width, window.decorView.height, Bitmap.Config.ARGB_8888)
        var result = -1
        PixelCopy.request(window, bitmap, { result = it }, Handler(Looper.getMainLooper()))
        shadowOf(Looper.getMainLooper()).idle()
        if (result == PixelCopy.SUCCESS) {
            File("target/screenshot.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("screenshot: target/screenshot.png")
        }
    }
}
