/*
 * Fills a lazy list with the member screen's fixed cards followed by one row per membership level,
 * passing each card the shared states and coroutine scope this class receives.
 */
package feature.member.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import app.model.MemberInfo
import app.model.ReferralInfo
import app.model.ShareInfo
import kotlinx.coroutines.CoroutineScope

class MemberScreenContent(
    val memberState: MemberInfo,
    val scope: CoroutineScope,
    val snackbarState: MutableState<Boolean>,
    val snackbarHostState: SnackbarHostState,
    val dialogState: MutableState<MemberInfo?>,
    val token: String,
    val context: Context,
    val loadingState: MutableState<ReferralInfo?>,
    val errorState: MutableState<ShareInfo?>,
    val bindState: MutableState<String>,
    val bindInputState: MutableState<Boolean>
) : (LazyListScope) -> Unit {
    override fun invoke(listScope: LazyListScope) {
        // Each fixed item has a distinct string key, and lazy list keys must be unique, so a new
        // item needs its own key.
        listScope.item("hero") {
            ItemContent(memberState, 0)()
        }
        listScope.item("monthly") {
            MonthlyCard(memberState, scope, snackbarState, snackbarHostState, dialogState)
        }
        listScope.item("invite") {
            InviteCard(token, scope, context, loadingState, errorState, snackbarHostState)
        }
        listScope.item("bind") {
            BindCard(scope, snackbarHostState, bindState, bindInputState, loadingState)
        }
        listScope.item("levels-head") {
            LevelTitleItem(this)
        }
        // Level rows are unkeyed and addressed by index, so an empty levels list adds nothing
        // after the levels heading.
        listScope.items(memberState.levels.size) { idx ->
            LevelRow(memberState.levels[idx])
        }
    }
}
