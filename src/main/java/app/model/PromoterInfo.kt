package app.model

/** 推广分销工作台数据。 */
data class PromoterInfo(
    val isPromoter: Boolean,
    val code: String,
    val inviter: String,
    val promoUrl: String,
    val enabled: Boolean,
    val rate: Double,
    val note: String,
    val orderCount: Int,
    val sales: Double,
    val settled: Double,
    val frozen: Double,
    val withdrawn: Double,
    val available: Double,
)
