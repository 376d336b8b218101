/*
 * Saves a poster bitmap through MediaStore and shows a toast with the result. Because it is a ()
 * -> Unit, it can be passed directly as a click handler.
 */
package promoter

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.widget.Toast
import app.model.PromoterInfo

/**
 * Saves the promoter's poster as a PNG in the gallery's Pictures folder and says whether it worked.
 * Without a poster there is nothing to save.
 */
class PosterActionTask(
    private val poster: Bitmap?,
    private val context: Context,
    private val info: PromoterInfo,
) : () -> Unit {
    override fun invoke() {
        // A null poster returns before any toast is shown.
        val bitmap = poster ?: return
        val values = ContentValues().apply {
            // The file name joins info.code with the current milliseconds, so each save gets a
            // different name.
            put(MediaStore.Images.Media.DISPLAY_NAME, "poster_${info.code}_${System.currentTimeMillis()}.png")
            put(MediaStore.Images.Media.MIME_TYPE, "image/png")
            // RELATIVE_PATH is only available from Android Q; on older versions the entry is
            // inserted without it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            }
        }
        val resolver = context.contentResolver
        // A null uri, a null stream, a false result from compress or any thrown error all end with
        // saved set to false.
        val saved = runCatching {
            val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return@runCatching false
            resolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } ?: false
        }.getOrDefault(false)
        Toast.makeText(context, if (saved) "海报已保存到相册" else "海报保存失败，请稍后重试", Toast.LENGTH_SHORT).show()
    }
}
