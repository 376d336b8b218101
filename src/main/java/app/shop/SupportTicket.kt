/*
 * Holds one support ticket; it counts as replied only when its status is REPLIED and the reply
 * text is non-blank.
 */
package app.shop

data class SupportTicket(
    val id: String,
    val orderId: String,
    val category: String,
    val content: String,
    val status: String,
    val reply: String,
    val repliedAt: Long,
    val createdAt: Long
) {
    val isReplied: Boolean get() = status == "REPLIED" && reply.isNotBlank()
}
