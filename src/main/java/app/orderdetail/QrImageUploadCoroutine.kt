/*
 * Shows imageName as the status, reads the image bytes from the Uri on the IO dispatcher, uploads
 * them through OrderRepository and records the outcome in the shared state objects.
 */
package app.orderdetail

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.shop.OrderRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun qrImageUploadCoroutine(imageName: String, context: Context, imageUri: Uri, statusText: MutableState<String>, errorMessage: MutableState<String>, uploadedImages: Map<String, MutableList<String>>, uploadCount: MutableState<Int>) {
    statusText.value = imageName
    errorMessage.value = ""

    // Any read failure, including a null stream, becomes null bytes. That ends the call with a
    // read error message and a cleared status.
    val bytes = withContext(Dispatchers.IO) { runCatching { context.contentResolver.openInputStream(imageUri)?.use { it.readBytes() } }.getOrNull() }
    if (bytes == null) {
        errorMessage.value = "图片读取失败，请换一张试试"
        statusText.value = ""
        return 
    }
    val result = runCatching { OrderRepository.uploadImage(bytes) }

    // A blank URL is ignored. Otherwise the URL is appended to the list stored under imageName, if
    // one exists, and uploadCount rises by one.
    result.onSuccess { url ->
        if (!url.isBlank()) {
            uploadedImages[imageName]?.add(url)
            uploadCount.value = uploadCount.value + 1
        }
    }

    // On failure the exception's message is shown, or a fixed fallback message when it has none.
    result.exceptionOrNull()?.let { error ->
        errorMessage.value = error.message ?: "图片上传失败"
    }

    statusText.value = ""

}
