package promoter

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Environment
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.core.content.FileProvider
import java.io.File

/**
 * The promoter's share action: shares [link] through the system share sheet, with the poster image
 * attached when one is given (written to the app's files and shared through its file provider).
 * [onShared] runs after the share sheet is opened.
 */
@Composable
fun rememberShareAction(onShared: () -> Unit): (Context, String, Bitmap?) -> Unit =
    remember(onShared) {
        { context, link, poster ->
            val intent = Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, link)
            val image = poster?.let { runCatching { posterUri(context, it) }.getOrNull() }
            if (image != null) {
                intent.setType("image/png").putExtra(Intent.EXTRA_STREAM, image).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            } else {
                intent.setType("text/plain")
            }
            context.startActivity(Intent.createChooser(intent, "分享").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            onShared()
        }
    }

private fun posterUri(context: Context, poster: Bitmap) =
    context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.let { dir ->
        val file = File(dir, "promoter_poster.png")
        file.outputStream().use { poster.compress(Bitmap.CompressFormat.PNG, 100, it) }
        FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
    }
