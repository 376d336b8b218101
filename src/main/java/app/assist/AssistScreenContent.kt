/*
 * Lays out the assist screen: a header row with a back button and title, then one body chosen by
 * the first matching state. Guests see a login prompt; otherwise the body is a spinner while
 * loading, an error with a retry that reruns loadAssists in the given scope, an empty message when
 * the feature is off or the list is empty, or else a list of activity cards. All state lives in
 * the MutableState holders passed in, which loadAssists and the card actions write, so Compose
 * recomposes this function when they change.
 */
package app.assist

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import app.model.AssistActivity
import ui.theme.Dimens
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
internal fun AssistScreenContent(
    padding: PaddingValues,
    loading: MutableState<Boolean>,
    error: MutableState<String?>,
    featureEnabled: MutableState<Boolean>,
    assists: MutableState<List<AssistActivity>>,
    submitting: MutableState<String?>,
    scope: CoroutineScope,
    snackbarHostState: SnackbarHostState,
    onItemSelected: (String) -> Unit,
    isLoggedIn: Boolean,
    onLogin: () -> Unit,
    onBack: () -> Unit,
) {

    // The scaffold padding is applied to the whole column, so both the header and the body sit
    // inside it.
    Column(
        modifier = Modifier.fillMaxSize().padding(padding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The two padding calls combine: header padding on both sides, then header padding on top
        // and section spacing below.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.headerPadding)
                .padding(top = Dimens.headerPadding, bottom = Dimens.sectionSpacing),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconButton(onClick = onBack) {
                Icon(
                    imageVector = Icons.AutoMirrored.Rounded.ArrowBack,
                    contentDescription = "返回",
                    tint = MaterialTheme.colorScheme.onBackground,
                )
            }
            Text(
                text = "好友助力",
                color = MaterialTheme.colorScheme.onBackground,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleLarge,
            )
        }

        when {
            // The order of branches matters: the login check comes first, so a guest never sees
            // loading, error or list even if those states are set; error is checked before
            // featureEnabled, so a failed load shows the retry rather than the disabled message.
            !isLoggedIn -> AssistGuest(onLogin)
            loading.value -> {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center,
                ) { CircularProgressIndicator() }
            }
            error.value != null -> {
                Column(
                    modifier = Modifier.fillMaxSize().padding(horizontal = Dimens.screenPadding),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // orEmpty only satisfies the nullable type, since this branch is reached only
                    // when error is non-null.
                    Text(
                        text = error.value.orEmpty(),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                    Spacer(Modifier.height(Dimens.contentSpacing))
                    // The isLoggedIn check repeats a condition that already holds in this branch;
                    // loadAssists clears error and sets loading, so the next recomposition swaps
                    // this branch for the spinner.
                    Button(
                        onClick = {
                            if (isLoggedIn) {
                                scope.launch { loadAssists(loading, error, featureEnabled, assists) }
                            }
                        },
                        shape = RoundedCornerShape(Dimens.buttonCornerRadius),
                    ) { Text("重试") }
                }
            }
            // featureEnabled is checked before emptiness, so a disabled feature shows its own
            // message even when activities were returned.
            !featureEnabled.value -> AssistEmpty("好友助力暂未开启")
            assists.value.isEmpty() -> AssistEmpty("暂无可参与的助力活动")
            else -> {
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(
                        start = Dimens.screenPadding, end = Dimens.screenPadding,
                        top = Dimens.sectionSpacing, bottom = Dimens.listBottomPadding,
                    ),
                    verticalArrangement = Arrangement.spacedBy(Dimens.itemSpacing),
                ) {
                    // Every card gets the same submitting state as selectedId. Only the card whose
                    // id matches it is shown as selected, so at most one is marked at a
                    // time.
                    val itemContent = AssistItemContent(
                        onSelect = onItemSelected,
                        scope = scope,
                        snackbarHostState = snackbarHostState,
                        assists = assists,
                        selectedId = submitting,
                    )
                    // items gets only the count, and each card reads assists.value by index, so
                    // the count and the lookup both come from the same list.
                    items(assists.value.size) { index -> itemContent(this, index) }
                }
            }
        }
    }
}
