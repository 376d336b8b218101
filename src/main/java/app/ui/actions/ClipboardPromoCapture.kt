/*
 * Runs startup work and then a one-time clipboard check. It restores the session if CatalogCache
 * isn't ready and initialises PriceFormatter, swallowing any failures. On the first run only, it
 * reads the clipboard's first item and stores a valid promo code under pending_promo_code.
 */
package app.ui.actions

import android.content.ClipboardManager
import android.content.Context
import androidx.core.content.edit
import app.api.CatalogCache
import app.session.AuthBootstrap
import app.session.PrefsStore
import util.PriceFormatter
import java.util.Locale
import java.util.regex.Pattern

/** Startup work, then a one-time check of the clipboard for a promo code. */
internal class ClipboardPromoCapture(
    private val context: Context,
) {
    suspend fun captureClipboardPromo() {
        if (!CatalogCache.ready) {
            runCatching { AuthBootstrap.restoreSession() }
        }
        runCatching { PriceFormatter.init(context) }
        if (PrefsStore.prefs?.getBoolean("promo_code_captured", false) == true) return
        // The flag is set before the clipboard is read, so later calls return early even when
        // nothing was found; commit = false applies the edit asynchronously.
        PrefsStore.prefs?.edit(commit = false) { putBoolean("promo_code_captured", true) }
        val clipboard = runCatching {
            val clipboardManager =
                context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
            clipboardManager
                ?.primaryClip
                ?.takeIf { it.itemCount > 0 }
                ?.getItemAt(0)
                ?.text
                ?.toString()
        }.getOrNull()
        val rawClip = clipboard.orEmpty().trim()
        // Example: " shop-ab12cd " trims to "shop-ab12cd", loses the prefix to become "ab12cd" and
        // is uppercased to "AB12CD", six characters that match; any other text leaves captured
        // null.
        val captured = rawClip.startsWith("SHOP-", ignoreCase = true)
            .takeIf { it }
            ?.run { rawClip.substring(5).trim().uppercase(Locale.ROOT) }
            ?.takeIf { Pattern.compile("^[A-Z0-9]{6,10}$").matcher(it).matches() }
        if (captured != null) {
            PrefsStore.prefs?.edit(commit = false) {
                putString("pending_promo_code", captured)
            }
        }
    }
}
