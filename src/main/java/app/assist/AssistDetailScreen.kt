/*
 * Renders the assist detail page as a fixed top bar above one of four bodies: a login prompt when
 * logged out, a spinner while the first load runs, an error panel with a button when no detail
 * exists, or a lazy list of the loaded detail. All data arrives through the constructor as shared
 * MutableState holders. Whoever loads or claims writes loading, detailState, errorMessage and
 * claimingState, and this screen just recomposes from them. Callers construct it with those
 * holders, then call it as a composable with the scaffold's inner padding.
 */
package app.assist

import android.content.Context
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Group
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.address.ui.DetailLazyContent
import app.model.AssistView
import kotlinx.coroutines.CoroutineScope
import ui.theme.Dimens

/**
 * 助力详情页 Screen，负责顶部栏、未登录态、加载态与有效/无效分支。
 */
 class AssistDetailScreen(val loggedIn: Boolean, val scope: CoroutineScope, val assistId: String, val onContent: (Any?, Any?, Any?) -> Unit, val context: Context, val onBackClick: () -> Unit, val onLoginClick: () -> Unit, val loading: MutableState<Boolean>, val detailState: MutableState<AssistView?>, val errorMessage: MutableState<String?>, val claimingState: MutableState<Boolean>, val snackbarHostState: SnackbarHostState) {

    /**
     * 构建 AssistDetailScreen 界面内容并绑定交互状态。
     */
    @Composable
    operator fun invoke(innerPadding: PaddingValues
    ) {
        // Fills the area left after innerPadding, so content stays clear of whatever the enclosing
        // scaffold reserves.
        Column(
                modifier = Modifier.fillMaxSize().padding(innerPadding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The header row sits outside the state branches, so the back button and title
                // stay visible in every state, including logged out.
                Row(
                    modifier = Modifier.fillMaxWidth()
                        .padding(horizontal = Dimens.topBarPadding)
                        .padding(top = Dimens.topBarPadding, bottom = Dimens.headerSpacing),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    IconButton(
                        onClick = onBackClick,
                        content = ActionLambdas.backIconContent
                    )
                    Text(
                        text = "助力详情",
                        color = MaterialTheme.colorScheme.onBackground,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleLarge
                    )
                }
                // When logged out, the loading, detail and error holders are not read at all, so
                // stale data from an earlier session cannot show through.
                if (!loggedIn) {
                    Column(
                        modifier = Modifier.fillMaxSize().padding(horizontal = Dimens.screenPadding),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Icon(
                            imageVector = Icons.Rounded.Group,
                            contentDescription = null,
                            modifier = Modifier.size(64.dp),
                            tint = MaterialTheme.colorScheme.onSurfaceVariant
                        )
                        Spacer(modifier = Modifier.height(Dimens.stateSpacing))
                        Text(
                            text = "登录后查看助力详情",
                            style = MaterialTheme.typography.titleMedium,
                            color = MaterialTheme.colorScheme.onSurface
                        )
                        Spacer(modifier = Modifier.height(Dimens.buttonSpacing))
                        // The login button only forwards to onLoginClick; loggedIn is a
                        // constructor val, so this screen shows the signed-in branches only when
                        // built with loggedIn true.
                        Button(
                            onClick = onLoginClick,
                            shape = RoundedCornerShape(Dimens.buttonCornerRadius),
                            contentPadding = PaddingValues(horizontal = Dimens.buttonHorizontalPadding, vertical = Dimens.buttonVerticalPadding),
                            content = ActionLambdas.loginContent
                        )
                    }
                } else {
                    when {
                        // The spinner replaces the page only when nothing is cached yet; if a
                        // detail already exists while loading is true, the else branch keeps
                        // showing that detail instead.
                        loading.value && detailState.value == null -> {
                            Box(
                                modifier = Modifier.fillMaxSize(),
                                contentAlignment = Alignment.Center
                            ) {
                                CircularProgressIndicator()
                            }
                        }
                        // Reached when loading is false but no detail exists; the text falls back
                        // to a fixed not-found message when errorMessage is null.
                        detailState.value == null -> {
                            Column(
                                modifier = Modifier.fillMaxSize().padding(horizontal = Dimens.screenPadding),
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                Text(
                                    text = errorMessage.value ?: "助力链接不存在",
                                    style = MaterialTheme.typography.bodyMedium,
                                    color = MaterialTheme.colorScheme.onSurfaceVariant
                                )
                                Spacer(modifier = Modifier.height(Dimens.stateSpacing))
                                // The click handler is built once per combination of loggedIn,
                                // scope and assistId and reused across recompositions; it receives
                                // the state holders themselves rather than their current values.
                                Button(
                                    onClick = remember(loggedIn, scope, assistId) { BackButtonContent(loggedIn, scope, loading, errorMessage, assistId, detailState) },
                                    shape = RoundedCornerShape(Dimens.buttonCornerRadius),
                                    content = ActionLambdas.returnContent
                                )
                            }
                        }
                        else -> {
                            // The earlier branches already excluded null, but MutableState.value
                            // cannot be smart-cast, so it is copied into a non-null local here;
                            // the return only guards that read.
                            val detail = detailState.value ?: return@Column
                            // The item content is rebuilt whenever the detail object changes, for
                            // example when claimReward stores the returned AssistView in
                            // detailState; the list is padded on the sides and spaced between
                            // items.
                            LazyColumn(
                                modifier = Modifier.fillMaxSize(),
                                contentPadding = PaddingValues(
                                    start = Dimens.screenPadding,
                                    top = Dimens.headerSpacing,
                                    end = Dimens.screenPadding,
                                    bottom = Dimens.listBottomPadding
                                ),
                                verticalArrangement = Arrangement.spacedBy(Dimens.itemSpacing),
                                content = remember(detail, scope, assistId, onContent, context) { DetailLazyContent(detail, scope, assistId, onContent, context, claimingState, snackbarHostState, detailState) }
                            )
                        }
                    }
                }
            }
    }
}
