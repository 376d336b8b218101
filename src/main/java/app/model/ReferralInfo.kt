/*
 * Immutable referral state: invite code, invited count, pending and settled points, reward
 * settings.
 */
package app.model

data class ReferralInfo(
    val enabled: Boolean,
    val inviteCode: String,
    val invitedCount: Int,
    val pendingPoints: Int,
    val settledPoints: Int,
    val rewardRate: Double,
    val maxPoints: Int,
)
