/*
 * Immutable share state that combines daily limit counters, claim flags, a nested ReferralInfo and
 * a ShareReward, which is the only nullable field.
 */
package app.model

data class ShareInfo(
    val enabled: Boolean,
    val scene: String,
    val targetId: String,
    val inviteCode: String,
    val shareUrl: String,
    val dailyLimit: Int,
    val todayCount: Int,
    val remaining: Int,
    val pointsPerShare: Int,
    val couponTitle: String,
    val claimedToday: Boolean,
    val canClaim: Boolean,
    val referral: ReferralInfo,
    val reward: ShareReward?,
)
