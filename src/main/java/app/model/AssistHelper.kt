/*
 * Records one helper by nickname and a Long creation time.
 */
package app.model

data class AssistHelper(val nickName: String, val createdAt: Long)
