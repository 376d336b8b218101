/*
 * Small helpers for image loading: resolving a size dimension to a pixel count, bitmap config
 * constants, asset-URI detection, MIME lookup from a URL's extension, and quiet closing of
 * resources.
 */
package image.loader

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.MimeTypeMap
import java.io.Closeable

internal object ImageUtils {

    /**
     * A k0.a_2 dimension yields its e value. Any other dimension maps by the scale's ordinal: 0
     * gives Int.MIN_VALUE and 1 gives Int.MAX_VALUE; any other ordinal throws.
     */
    internal fun resolveDimension(dimension: c2.l_2, scale: k0.f_2): Int {
        if (dimension is k0.a_2) {
            return dimension.e
        }
        return when (scale.ordinal) {
            0 -> Int.MIN_VALUE
            1 -> Int.MAX_VALUE
            else -> throw NoWhenBranchMatchedException()
        }
    }

    @JvmField
    internal val PREFERRED_CONFIGS = arrayOf<Bitmap.Config>(
        Bitmap.Config.ARGB_8888,
        Bitmap.Config.RGBA_F16
    )

    @JvmField
    internal val HARDWARE_CONFIG: Bitmap.Config = Bitmap.Config.HARDWARE

    @JvmField
    internal val EMPTY_HEADERS = U1.m_2(ArrayList<String>(20).toTypedArray())

    /**
     * Both the file scheme and a first path segment of android_asset are required.
     */
    internal fun isAssetUri(uri: Uri): Boolean =
        uri.scheme == "file" && uri.pathSegments.first() == "android_asset"

    /**
     * The fragment is cut first, then the query, then everything up to the last slash. For
     * example, "img/cat.png?w=2#a" looks up "png", and a name without a dot looks up "".
     */
    internal fun getMimeType(map: MimeTypeMap, url: String?): String? =
        if (url == null || url.isBlank()) {
            null
        } else {
            map.getMimeTypeFromExtension(
                url.substringBefore('#')
                    .substringBefore('?')
                    .substringAfterLast('/')
                    .substringAfterLast('.', "")
            )
        }
}

/**
 * Runtime exceptions from close propagate; only checked exceptions are swallowed.
 */
internal fun Closeable.closeQuietly() {
    try {
        close()
    } catch (rethrown: RuntimeException) {
        throw rethrown
    } catch (_: Exception) {
        // ignore
    }
}
