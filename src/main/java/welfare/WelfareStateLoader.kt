/*
 * Fetches welfare data in sequence and writes each result into its own Compose state. A call that
 * throws leaves that state's previous value untouched.
 */
package welfare

import androidx.compose.runtime.MutableState
import app.model.AssistActivities
import app.model.NewUserGift
import app.model.OrderGiftInfo
import app.model.ShareInfo
import app.model.ShopLotteryInfo
import app.shop.CouponRepository
import app.shop.PromoApi

// Each load is independent; a failure in one does not stop the others.
private suspend fun WelfareStateLoader(
    loggedIn: Boolean,
    rewardState: MutableState<OrderGiftInfo?>,
    statsState: MutableState<NewUserGift?>,
    lotteryState: MutableState<ShopLotteryInfo?>,
    welfareState: MutableState<ShareInfo?>,  // 分享状态
    configState: MutableState<AssistActivities?>
) {
    runCatching { rewardState.value = PromoApi.INSTANCE_3.fetchOrderGifts() }
    // Order gifts load for every user; the coupon, member gift, lottery, share and assist calls
    // run only when signed in.
    if (!loggedIn) return
    runCatching { CouponRepository.loadAvailableCoupons() }
    // The cast is inside runCatching, so a result of another type is dropped just like a failed
    // call.
    runCatching { statsState.value = PromoApi.INSTANCE_4.fetchMemberOrGift() as NewUserGift }
    runCatching { lotteryState.value = PromoApi.INSTANCE_2.fetchLotteryShop() }
    runCatching { welfareState.value = PromoApi.INSTANCE_9.fetchShareStatus(scene = "WELFARE", targetId = "") }
    runCatching { configState.value = PromoApi.INSTANCE_1.fetchAssistActivities() }
}
