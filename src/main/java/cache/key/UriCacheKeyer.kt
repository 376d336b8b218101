package cache.key

import android.content.ContentResolver
import android.content.res.Configuration
import android.net.Uri
import image.loader.ImageUtils
import image.request.RequestOptions

/** [KeyGenerator] for [Uri]s. */
class UriCacheKeyer : KeyGenerator {

    override fun generateKey(data: Any, options: RequestOptions): String {
        // Throws ClassCastException when data is not a Uri.
        val uri = data as Uri

        // Resource URIs get the current night mode appended, so light and dark variants get separate keys.
        return if (uri.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            val uiMode = options.context.resources.configuration.uiMode
            val configs = ImageUtils.PREFERRED_CONFIGS
            // The suffix is the masked night bits, e.g. -32 in night mode and -16 in day mode.
            val nightMode = uiMode and Configuration.UI_MODE_NIGHT_MASK
            "$uri-$nightMode"
        } else {
            // Other schemes key by the URI alone, so both themes share one entry.
            uri.toString()
        }
    }
}
