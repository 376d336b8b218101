/*
 * Snapshot of one assist participation: helper progress counts, a status string, and completed and
 * claimed flags; remaining is a stored field, not computed from the other counts.
 */
package app.model

data class AssistParticipation(
    val id: String,
    val token: String,
    val activityId: String,
    val helpersCount: Int,
    val requiredHelpers: Int,
    val remaining: Int,
    val status: String,
    val completed: Boolean,
    val claimed: Boolean,
    val claimedAt: Long,
    val createdAt: Long,
)
