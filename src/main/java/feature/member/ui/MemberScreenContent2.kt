/*
 * Chooses one body each time it composes by checking the loading flag, then the isLoading state,
 * then whether memberInfo holds a value, and the first match wins. The top bar built from
 * headerContent sits above every branch. Because isLoading and memberInfo are read through .value
 * during composition, a change to either one recomposes this body and can switch branches.
 * ReloadAction and MemberScreenContent receive the same MutableState holders that this class
 * reads.
 */
package feature.member.ui

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.model.MemberInfo
import app.model.ReferralInfo
import app.model.ShareInfo
import kotlinx.coroutines.CoroutineScope
import ui.theme.Dimens

// Scaffold body of the member screen: guest view, loading spinner, load error with reload, or the member list.
class MemberScreenContent2(
    private val headerContent: () -> Unit,
    private val loading: Boolean,
    private val emptyContent: () -> Unit,
    private val viewModel: CoroutineScope,
    private val memberCode: String,
    private val context: Context,
    private val isLoading: MutableState<Boolean>,
    private val memberInfo: MutableState<MemberInfo?>,
    private val inviteInput: MutableState<ShareInfo?>,
    private val inviteStatus: MutableState<ReferralInfo?>,
    private val dialogState: MutableState<Boolean>,
    private val snackbarHostState: SnackbarHostState,
    private val selectedItem: MutableState<String>,
    private val showDialog: MutableState<Boolean>
) {
    /**
     * Called like a function with the Scaffold's inner padding, which goes on the outer column so
     * all content sits inside the Scaffold's insets.
     */
    @Composable
    operator fun invoke(padding: PaddingValues) {
        Column(modifier = Modifier.fillMaxSize().padding(padding)) {
            MemberTopBar(headerContent)
            // Branch order matters: when loading is false the guest view shows even if isLoading
            // is true. For example, loading true, isLoading false and memberInfo null lead to the
            // error view with its reload button.
            if (!loading) {
                MemberGuest(emptyContent)
            } else if (isLoading.value) {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
            } else {
                // Read the value once so the null check and the branch choice both use the same
                // read.
                val memberInfo2 = memberInfo.value
                if (memberInfo2 == null) {
                    Column(
                        modifier = Modifier.fillMaxSize().padding(horizontal = Dimens.horizontalPadding),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            text = "会员信息加载失败",
                            color = MaterialTheme.colorScheme.onSurface,
                            style = MaterialTheme.typography.titleMedium
                        )
                        Spacer(modifier = Modifier.height(Dimens.itemSpacing))
                        // Keyed only on viewModel, so the action is built once and kept across
                        // recompositions. Replacing any of the other arguments passed here does
                        // not rebuild it unless viewModel changes too.
                        val reloadAction = remember(viewModel) {
                            ReloadAction(viewModel, isLoading, memberInfo, inviteInput, inviteStatus)
                        }
                        // The remembered action is the click handler, so it must be a no-argument
                        // function. The label comes from the shared MemberButtonActions content.
                        Button(
                            onClick = reloadAction,
                            shape = RoundedCornerShape(Dimens.buttonCornerRadius),
                            content = MemberButtonActions.buttonContent
                        )
                    }
                } else {
                    // Reads the state again; memberInfo2 was non-null at this point, and the let
                    // renders the list only while the value is still present.
                    memberInfo.value?.let { memberInfo3 ->
                        val listContent = remember(memberInfo3, viewModel, memberCode, context) {
                            // Rebuilt when the member, viewModel, memberCode or context changes.
                            // dialogState, snackbarHostState and the other holders are not keys,
                            // so they are captured from the first build for each key set.
                            MemberScreenContent(
                                memberInfo3,
                                viewModel,
                                dialogState,
                                snackbarHostState,
                                memberInfo,
                                memberCode,
                                context,
                                inviteStatus,
                                inviteInput,
                                selectedItem,
                                showDialog
                            )
                        }
                        // Content padding and item spacing come from Dimens, so the list follows
                        // the shared theme sizes.
                        LazyColumn(
                            modifier = Modifier.fillMaxSize(),
                            contentPadding = PaddingValues(
                                Dimens.horizontalPadding,
                                Dimens.topPadding,
                                Dimens.horizontalPadding,
                                Dimens.bottomPadding
                            ),
                            verticalArrangement = Arrangement.spacedBy(Dimens.itemSpacing),
                            content = listContent
                        )
                    }
                }
            }
        }
    }
}
