/*
 * Uploads a review image as a single-part multipart/form-data POST to /reviews/upload, adding a
 * Bearer header when an auth token is stored. The image bytes sit between a hand-built part header
 * and a closing boundary. The reply goes through ApiClient.parseResponse, and I/O failures become
 * ApiException with code -1.
 */
package app.api

import app.session.PrefsStore
import java.io.IOException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.URL

suspend fun reviewImageUpload(imageBytes: ByteArray): Any? {
    val targetUrl = ApiClient.buildUrl("/reviews/upload", emptyMap())
    // The timestamp changes the boundary between uploads; the boundary text must not appear inside
    // the image bytes.
    val boundary = "----acmeapp${System.currentTimeMillis()}"
    val url = URL(targetUrl)


    val connection = url.openConnection() as HttpURLConnection
    connection.apply {
        requestMethod = "POST"
        connectTimeout = 15_000
        readTimeout = 60_000
        doInput = true
        doOutput = true
        useCaches = false
        setRequestProperty("Accept", "application/json")
        setRequestProperty("Content-Type", "multipart/form-data; boundary=$boundary")
        PrefsStore.readString("auth_token")?.let {
            setRequestProperty("Authorization", "Bearer $it")
        }
    }

    try {
        connection.outputStream.use { output ->
            val header = "--$boundary\r\nContent-Disposition: form-data; name=\"file\"; filename=\"review.jpg\"\r\nContent-Type: image/jpeg\r\n\r\n"
            output.write(header.toByteArray(Charsets.UTF_8))
            output.write(imageBytes)


            output.write("\r\n--$boundary--\r\n".toByteArray(Charsets.UTF_8))
            output.flush()
        }
        return ApiClient.parseResponse(connection)
    } catch (error: ApiException) {
        // API errors pass through unchanged
        throw error
    } catch (error: SocketTimeoutException) {
        // This catch sits before the IOException one because SocketTimeoutException is a subclass
        // of it, so timeouts keep their own message.
        throw ApiException(-1, "图片上传超时，请重试")
    } catch (error: IOException) {
        throw ApiException(-1, "图片上传失败，请检查网络")
    } finally {
        // Runs on success and on every failure, so the connection is released either way.
        connection.disconnect()
    }
}
