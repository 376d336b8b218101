/*
 * Wraps a member reload as a no-argument callback that starts loadMember in the given scope,
 * passing true and the fetching, member, share and referral states.
 */
package feature.member.ui

import androidx.compose.runtime.MutableState
import app.model.MemberInfo
import app.model.ReferralInfo
import app.model.ShareInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ReloadAction(
    val scope: CoroutineScope,
    val fetchingState: MutableState<Boolean>,
    val memberState: MutableState<MemberInfo?>,
    val shareState: MutableState<ShareInfo?>,
    val referralState: MutableState<ReferralInfo?>
) : () -> Unit {
    override fun invoke() {
        // Returns at once, and loading runs in the launched coroutine.
        scope.launch {
            loadMember(true, scope, fetchingState, memberState, shareState, referralState)
        }
    }
}
