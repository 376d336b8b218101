/*
 * Shows the detail of one assist campaign. AssistDetailScreen works out the login state from a
 * stored token and loads the campaign once for each id and login state. It then renders a gradient
 * header, a progress card and an action card, or else a spinner, a login button or error text
 * while no data is loaded. State lives in three remembered holders: the load effect writes them
 * and the Scaffold body reads them on recomposition. The assist button launches a repository call
 * on the screen's coroutine scope and shows any error in a snackbar.
 */
package app.assist

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.image.ImageRequestBuilder
import app.model.AssistHelper
import app.model.AssistView
import app.session.PrefsStore
import app.ui.components.UrlImage
import effects.rememberActionHandler
import kotlin.math.max
import kotlinx.coroutines.launch
import promoter.rememberShareAction
import text.PriceFormatter
import ui.theme.AppColors
import ui.theme.AppColors2
import ui.theme.Dimens

/**
 * Action card whose primary button depends on login state: a logged-out user gets onLogin in place
 * of onAssist. The share and back buttons are shown in both states.
 */
@Composable
fun AssistActions(
    view: AssistView,
    isLoggedIn: Boolean,
    onAssist: () -> Unit,
    onShare: () -> Unit,
    onLogin: () -> Unit,
    onBack: () -> Unit
) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(Dimens.cardRadius),
        color = MaterialTheme.colorScheme.surface,
        shadowElevation = AppColors2.cardElevation
    ) {
        Column(
            modifier = Modifier.padding(Dimens.cardPadding),
            verticalArrangement = Arrangement.spacedBy(Dimens.spacingSmall)
        ) {
            if (isLoggedIn) {
                Button(onClick = onAssist, modifier = Modifier.fillMaxWidth()) {
                    Text(text = "为好友助力")
                }
            } else {
                Button(onClick = onLogin, modifier = Modifier.fillMaxWidth()) {
                    Text(text = "登录后助力")
                }
            }
            OutlinedButton(onClick = onShare, modifier = Modifier.fillMaxWidth()) {
                Text(text = "分享")
            }
            TextButton(onClick = onBack, modifier = Modifier.fillMaxWidth()) {
                Text(text = "返回")
            }
        }
    }
}

/**
 * The login flag is recomputed from the stored token on every recomposition rather than
 * remembered, so a changed token re-keys the load effect below.
 */
@Composable
fun AssistDetailScreen(assistId: String, onBack: () -> Unit, onLogin: () -> Unit) {
    val token = PrefsStore.getString("auth_token")
    // A null, empty or whitespace-only token counts as logged out; for example, "  " gives
    // isLoggedIn = false.
    val isLoggedIn = !(token == null || token.isBlank())

    val ctx = LocalContext.current
    val scope = rememberCoroutineScope()
    val snackbar = remember { SnackbarHostState() }

    // Holds the last successful load; a later failed load does not clear it.
    val assistView = remember { mutableStateOf<AssistView?>(null) }
    // Serves as the loading flag that drives the spinner. It starts true so the first frame shows
    // the spinner, not empty error text, before the effect has run.
    val retryVisible = remember { mutableStateOf<Boolean>(true) }
    // Holds the last load error, shown only when no view has been loaded.
    val retryMessage = remember { mutableStateOf<String?>(null) }
    val shareAction = rememberShareAction {}

    // Keyed on assistId and isLoggedIn, so changing either cancels a running load and starts a new
    // one. When logged out it skips the network and only clears the loading flag, so the body
    // falls through to the login button.
    LaunchedEffect(assistId, isLoggedIn) {
        if (!isLoggedIn) {
            retryVisible.value = false
        } else {
            run {
                retryVisible.value = true
                val result = AssistRepo.getAssistById(assistId)
                // On success, any earlier error is cleared and the data stored. On failure,
                // assistView keeps its previous value, so an already loaded view stays on screen.
                if (result.errorMsg == null) {
                    retryMessage.value = null
                    assistView.value = result.data
                } else {
                    retryMessage.value = result.errorMsg
                }
                // Cleared after either outcome. If a re-key cancels this run during the call, the
                // next run sets the flag to true again.
                retryVisible.value = false
            }
        }
    }

    // Remembered on scope and assistId, so the same lambda instance is passed down until the id
    // changes. The trailing Unit makes its type () -> Unit, which matches onAssist, instead of
    // returning the launched Job.
    val retry = remember(scope, assistId) {
        {
            scope.launch {
                val result = AssistRepo.assist(assistId)
                // Only failures are surfaced; a success neither reloads the view nor changes the
                // screen.
                if (result.errorMsg != null) snackbar.showSnackbar(result.errorMsg)
            }
            Unit
        }
    }
    val actionHandler = rememberActionHandler(retry)

    Scaffold(
        snackbarHost = { SnackbarHost(snackbar) },
        containerColor = MaterialTheme.colorScheme.background,
        content = { pad ->
            val view = assistView.value
            Column(
                modifier = Modifier.padding(pad).padding(Dimens.cardPadding),
                verticalArrangement = Arrangement.spacedBy(Dimens.spacingMedium)
            ) {
                // Branch priority is data first, then spinner, then login button, then error text.
                // A loaded view therefore stays visible even while a later load is running.
                if (view != null) {
                    AssistHero(view)
                    ProgressCard(view)
                    // The share lambda reads view.shareUrl from this composition's view and passes
                    // the current context, with null as the third argument.
                    AssistActions(view, isLoggedIn, retry, { shareAction(ctx, view.shareUrl, null) }, onLogin, onBack)
                } else if (retryVisible.value) {
                    CircularProgressIndicator()
                } else if (!isLoggedIn) {
                    Button(onClick = onLogin) {
                        Text(text = "登录")
                    }
                } else {
                    // orEmpty renders blank text when no error message has been recorded.
                    Text(
                        text = retryMessage.value.orEmpty(),
                        color = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                }
            }
        }
    )
}

/**
 * Gradient banner with the campaign title, an optional subtitle, a reward pill and the initiator
 * line.
 */
@Composable
fun AssistHero(view: AssistView) {
    val brand = AppColors.LOCAL_EXTRA_COLORS.current
    val activity = view.activity
    val title = activity.title
    val subtitle = activity.subtitle
    val rewardTitle = activity.rewardTitle
    val initiatorName = view.initiatorName
    // Blank values fall back to fixed labels; for example, an empty initiatorName gives "由 好友 发起".
    val rewardText = if (rewardTitle.isBlank()) "专属奖励" else rewardTitle
    val initiatorText = "由 " + (if (initiatorName.isBlank()) "好友" else initiatorName) + " 发起"

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(Dimens.heroRadius))
            .background(Brush.linearGradient(brand.heroGradient))
            .padding(horizontal = 18.dp, vertical = 20.dp)
    ) {
        Column {
            Text(
                text = title,
                color = androidx.compose.ui.graphics.Color.White,
                fontWeight = FontWeight.Black,
                style = MaterialTheme.typography.headlineSmall
            )
            // The subtitle and its spacer appear only when the subtitle is non-blank, so no empty
            // gap is left.
            if (!subtitle.isBlank()) {
                Spacer(Modifier.height(Dimens.spacingSmall))
                Text(
                    text = subtitle,
                    color = androidx.compose.ui.graphics.Color.White.copy(alpha = 0.9f),
                    style = MaterialTheme.typography.bodySmall
                )
            }
            Spacer(Modifier.height(Dimens.spacingLarge))
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Translucent white pill that holds the reward text on top of the gradient.
                Box(
                    modifier = Modifier
                        .background(
                            androidx.compose.ui.graphics.Color.White.copy(alpha = 0.22f),
                            RoundedCornerShape(Dimens.pillRadius)
                        )
                        .padding(horizontal = 10.dp, vertical = 3.dp)
                ) {
                    Text(
                        text = rewardText,
                        color = androidx.compose.ui.graphics.Color.White,
                        style = MaterialTheme.typography.labelMedium
                    )
                }
                Spacer(Modifier.width(Dimens.spacingMedium))
                Text(
                    text = initiatorText,
                    color = androidx.compose.ui.graphics.Color.White.copy(alpha = 0.9f),
                    style = MaterialTheme.typography.labelMedium
                )
            }
        }
    }
}

/**
 * One helper entry: a 36dp circular image, then the name and the time of the help.
 */
@Composable
fun HelperRow(helper: AssistHelper) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 0.dp, vertical = Dimens.spacingSmall),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The image request is built from helper.nickName, the same value used as
        // contentDescription.
        UrlImage(
            url = ImageRequestBuilder.build(helper.nickName),
            contentDescription = helper.nickName,
            modifier = Modifier.size(36.dp),
            clipShape = CircleShape
        )
        // weight(1f) gives the text column the remaining width, so a long name is cut to one
        // ellipsized line instead of widening the row.
        Column(
            modifier = Modifier.weight(1f).padding(start = Dimens.spacingStart)
        ) {
            Text(
                text = helper.nickName,
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.SemiBold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.titleSmall
            )
            // The timestamp is formatted by PriceFormatter.formatTime and prefixed with a fixed
            // label.
            Text(
                text = "助力于 " + PriceFormatter.formatTime(helper.createdAt),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelSmall
            )
        }
    }
}

/**
 * Card showing vote counts, a percentage, a progress bar and a reward multiplier line.
 */
@Composable
fun ProgressCard(view: AssistView) {
    val p = view.participation

    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(Dimens.cardRadius),
        color = MaterialTheme.colorScheme.surface,
        shadowElevation = AppColors2.cardElevation
    ) {
        Column(
            modifier = Modifier.padding(Dimens.cardPadding),
            verticalArrangement = Arrangement.spacedBy(0.dp)
        ) {
            Text(
                text = "投票进度",
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleSmall
            )

            // Clamped to the range 0 to 1, so the bar and the percentage never go past full or
            // below empty; for example, 1.3 becomes 1.0 and shows 100%.
            val progress = view.progressRatio.coerceIn(0.0, 1.0)
            // toInt truncates toward zero, so 0.678 gives 67, not 68.
            val percent = (progress * 100).toInt() // 取整
            // The multiplier is the number of remaining levels, with a floor of 1. For example,
            // totalLevels 5 and currentLevel 2 give 3, and a currentLevel of 5 or more gives 1.
            val helplessnessCoefficient = max(1, view.totalLevels - view.currentLevel)

            // The count comes from participation and the percentage from progressRatio, two
            // separate fields, so they are not derived from each other.
            Text(
                text = "${p.currentVotes}/${p.requiredVotes}  ${percent}%",
                color = AppColors.LOCAL_EXTRA_COLORS.current.brand,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.labelMedium
            )

            // The same clamped ratio drives the bar, converted to Float for the indicator.
            androidx.compose.material3.LinearProgressIndicator(
                progress = progress.toFloat(),
                modifier = Modifier
                    .fillMaxWidth(),
                color = AppColors.LOCAL_EXTRA_COLORS.current.brand,
                trackColor = AppColors.LOCAL_EXTRA_COLORS.current.brandSoft
            )

            // Repeats the current vote count and shows the multiplier computed above.
            Text(
                text = "当前已邀请 ${p.currentVotes} 位（组队成员），奖励参考：当前可得到 $helplessnessCoefficient" + "倍奖励（含无门槛奖励）",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelSmall
            )
        }
    }
}
