package app.api

/** Resolves an image the backend names by path against the backend's host; full URLs are kept. */
internal object ImageRequestBuilder {
    fun build(image: String): String =
        if (image.startsWith("http://") || image.startsWith("https://")) image
        else ApiClient.baseUrl + "/" + image.trimStart('/')
}
