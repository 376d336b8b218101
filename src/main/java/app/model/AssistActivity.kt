/*
 * Describes one assist activity: required helper count, two reward title and amount pairs, a Long
 * start and end window, a sort key and an optional participation.
 */
package app.model

data class AssistActivity(
    val id: String,
    val title: String,
    val subtitle: String,
    val requiredHelpers: Int,
    val imageKeyword: String,
    val rewardTitle: String,
    val rewardAmount: Double,
    val helperRewardTitle: String,
    val helperRewardAmount: Double,
    val startAt: Long,
    val endAt: Long,
    val enabled: Boolean,
    val sort: Int,
    val participation: AssistParticipation?,
)
