/*
 * Holds one notification message, and the companion's markAsRead produces the read version of a
 * message.
 */
package app.model

data class Message(
    val id: Long,
    val type: String,
    val title: String,
    val content: String,
    val link: String,
    val read: Boolean,
    val createdAt: Long,
    val category: String
) {
    companion object {
        /**
         * Builds a new Message with every field taken from the input except read, which is set to
         * true, so the input is left unchanged.
         */
        fun markAsRead(message: Message): Message =
            Message(id = message.id, type = message.type, title = message.title, content = message.content,
                link = message.link, read = true, createdAt = message.createdAt, category = message.category)
    }
}
