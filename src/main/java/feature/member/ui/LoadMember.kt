package feature.member.ui

import androidx.compose.runtime.MutableState
import app.model.MemberInfo
import app.model.ReferralInfo
import app.model.ShareInfo
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the member screen: the membership, and the app share info with its referral figures.
 * Logged out there is nothing to load, so [fetching] just ends. Runs in the caller's coroutine;
 * [scope] is the screen's scope.
 */
suspend fun loadMember(
    loggedIn: Boolean,
    scope: CoroutineScope,
    fetching: MutableState<Boolean>,
    info: MutableState<MemberInfo?>,
    share: MutableState<ShareInfo?>,
    stats: MutableState<ReferralInfo?>,
) {
    if (!loggedIn) {
        fetching.value = false
        return
    }
    loadCouponState(fetching, info, share, stats)
}
