/*
 * Builds the member center screen in Jetpack Compose, plus the cards, rows and header it is made
 * of. MemberScreen decides whether the user is signed in from a stored token, keeps the screen
 * state in remembered MutableState holders, and runs loadMember to fill them whenever the
 * signed-in state changes. It then hands those same holders, not their values, to
 * MemberScreenContent2 inside a Scaffold, so the content can both read and update them. Most card
 * functions here only draw a shared Surface shell (full width, cardRadius corners, surface colour,
 * card elevation) and delegate the inner layout to content composables.
 */
package feature.member.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.WorkspacePremium
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.model.MemberInfo
import app.model.MemberLevel
import app.model.ReferralInfo
import app.model.ShareInfo
import app.session.PrefsStore
import app.shop.AccountManager
import text.PriceFormatter
import ui.theme.AppColors2
import ui.theme.AppTheme
import ui.theme.Dimens

/**
 * Shell for the invite-code binding card; text edits and the bind tap are passed straight through
 * to BindInviteCardContent.
 */
@Composable
fun BindInviteCard(
    inviteCode: String,
    inviting: Boolean,
    onInputChange: (String) -> Unit,
    onBind: () -> Unit,
) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(Dimens.cardRadius),
        color = MaterialTheme.colorScheme.surface,
        shadowElevation = AppColors2.card,
    ) {
        // BindInviteCardContent returns a composable lambda, which the trailing () invokes right
        // here inside the Surface. The caller's inviting flag is passed as its bound argument.
        BindInviteCardContent(
            inviteCode = inviteCode,
            onCodeChange = onInputChange,
            bound = inviting,
            onBind = onBind,
        )()
    }
}

/**
 * Card shell only; inviteStats may be null while loading, and the InviteCard content decides what
 * to show then.
 */
@Composable
fun InviteCard(
    inviteCode: String,
    inviteStats: ReferralInfo?,
    inviteLink: String,
    onShareClick: () -> Unit,
    onCopyLinkClick: () -> Unit,
) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(Dimens.cardRadius),
        color = MaterialTheme.colorScheme.surface,
        shadowElevation = AppColors2.card,
    ) {
        // This is not a recursive call. Because it uses the onInviteClick parameter name, it
        // resolves to a different InviteCard overload, which returns a composable lambda that is
        // invoked at once. The caller's onShareClick becomes that overload's onInviteClick.
        InviteCard(
            inviteCode = inviteCode,
            inviteStats = inviteStats,
            inviteLink = inviteLink,
            onInviteClick = onShareClick,
            onCopyLinkClick = onCopyLinkClick,
        )()
    }
}

/**
 * One statistic cell: a bold value stacked above a small label, both centred. The modifier has no
 * default, so the caller must supply sizing such as a weight inside a Row.
 */
@Composable
fun InviteStat(value: String, label: String, modifier: Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            value,
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight.Black,
            style = MaterialTheme.typography.titleMedium,
        )
        Text(
            label,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelSmall,
        )
    }
}

/**
 * Draws one membership level. The member's current level (level.current true) gets a
 * half-transparent primaryContainer fill, a 1dp primary border and the highlighted elevation.
 * Every other level uses the plain surface colour, no border and card elevation.
 */
@Composable
fun LevelRow(level: MemberLevel) {
    val accent = if (level.current) MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.5f)
    else MaterialTheme.colorScheme.surface
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .then(
                if (level.current) Modifier.border(
                    1.dp,
                    MaterialTheme.colorScheme.primary.copy(alpha = 0.5f),
                    RoundedCornerShape(Dimens.cardRadius)
                ) else Modifier
            ),
        shape = RoundedCornerShape(Dimens.cardRadius),
        color = accent,
        shadowElevation = if (level.current) AppColors2.highlighted else AppColors2.card,
    ) {
        LevelRowContent(level = level)
    }
}

/**
 * Shown in place of member content when nobody is signed in: a large icon, a heading, a line of
 * benefits and a login button, all centred in the available space.
 */
@Composable
fun MemberGuest(onLogin: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = Dimens.screenHorizontal),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Icon(
            imageVector = Icons.Rounded.WorkspacePremium,
            contentDescription = null,
            modifier = Modifier.size(72.dp),
            tint = MaterialTheme.colorScheme.onSurfaceVariant,
        )
        Spacer(Modifier.height(Dimens.iconGap))
        Text(
            "登录后查看会员中心",
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.titleMedium
        )
        Spacer(Modifier.height(Dimens.titleGap))
        Text(
            "会员价、每月礼包、专属等级权益都在这里",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall
        )
        Spacer(Modifier.height(Dimens.sectionGap))
        // The button's label and icon come from MemberButtonActions.loginContent. This function
        // only supplies the shape, the padding and the onLogin callback.
        Button(
            onClick = onLogin,
            shape = RoundedCornerShape(Dimens.pillRadius),
            contentPadding = PaddingValues(horizontal = Dimens.buttonHorizontal, vertical = Dimens.lineGap),
            content = MemberButtonActions.loginContent,
        )
    }
}

/**
 * Gradient header card that summarises the member's level, discount, total spend and progress
 * toward the next level.
 */
@Composable
fun MemberHero(info: MemberInfo) {
    val hero = AppTheme.extra.heroGradient
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(Dimens.heroRadius))
            .background(Brush.linearGradient(hero))
            .padding(horizontal = 18.dp, vertical = 20.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    Icons.Rounded.WorkspacePremium,
                    null,
                    tint = Color.White,
                    modifier = Modifier.size(22.dp)
                )
                Spacer(Modifier.width(Dimens.itemGap))
                // Shows levelName, or levelCode when the name is blank.
                Text(
                    info.levelName.ifBlank { info.levelCode },
                    color = Color.White,
                    fontWeight = FontWeight.Black,
                    style = MaterialTheme.typography.headlineSmall,
                )
                Spacer(Modifier.width(Dimens.itemGap))
                Box(
                    modifier = Modifier
                        .background(
                            Color.White.copy(alpha = 0.22f),
                            RoundedCornerShape(Dimens.pillRadius)
                        )
                        .padding(horizontal = 10.dp, vertical = 2.dp),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // The badge falls back to "V" followed by the numeric level when levelCode is
                    // blank, so level 3 shows as "V3".
                    Text(
                        info.levelCode.ifBlank { "V" + info.level },
                        color = Color.White,
                        style = MaterialTheme.typography.labelMedium
                    )
                }
                // The weighted spacer takes up all leftover width in the row, which pushes the
                // discount label to the far end.
                Spacer(Modifier.weight(1f))
                Text(
                    info.discountLabel.ifBlank { "无折扣" },
                    color = Color.White,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleSmall,
                )
            }
            Spacer(Modifier.height(Dimens.lineGap))
            // totalSpent is formatted by PriceFormatter and shown after a yuan sign.
            Text(
                "累计消费 ¥${PriceFormatter.format(info.totalSpent)}",
                color = Color.White.copy(alpha = 0.9f),
                style = MaterialTheme.typography.bodySmall,
            )
            // The branches are checked in order. A disabled membership system shows only a notice,
            // even if a next level exists. A non-blank nextLevelName shows the progress bar and
            // the amount still needed. Anything else is treated as already being at the top level.
            when {
                !info.enabled -> {
                    Spacer(Modifier.height(Dimens.itemGap)); Text(
                        "会员体系暂未开启",
                        color = Color.White.copy(alpha = 0.85f),
                        style = MaterialTheme.typography.bodySmall
                    )
                }

                info.nextLevelName.isNotBlank() -> {
                    // The progress is passed as a lambda, so progressToNext is read when the
                    // indicator draws rather than when this block is composed.
                    Spacer(Modifier.height(Dimens.lineGap)); LinearProgressIndicator(
                        progress = { info.progressToNext },
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(6.dp)
                            .clip(RoundedCornerShape(Dimens.pillRadius)),
                        color = Color.White,
                        trackColor = Color.White.copy(alpha = 0.28f),
                    ); Spacer(Modifier.height(Dimens.itemGap)); Text(
                        "还差 ¥${PriceFormatter.format(info.upgradeGap)} 升级为 ${info.nextLevelName}",
                        color = Color.White.copy(alpha = 0.92f),
                        style = MaterialTheme.typography.labelMedium,
                    )
                }

                else -> {
                    Spacer(Modifier.height(Dimens.itemGap)); Text(
                        "已是最高等级，感谢一路支持",
                        color = Color.White.copy(alpha = 0.92f),
                        style = MaterialTheme.typography.labelMedium
                    )
                }
            }
        }
    }
}

/**
 * Passes only info.monthly to MonthlyGiftCardContent; the rest of MemberInfo is ignored here.
 * claiming and onClaim go through unchanged.
 */
@Composable
fun MonthlyGiftCard(info: MemberInfo, claiming: Boolean, onClaim: () -> Unit) {
    Surface(
        modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(Dimens.cardRadius),
        color = MaterialTheme.colorScheme.surface, shadowElevation = AppColors2.card,
    ) { MonthlyGiftCardContent(info = info.monthly, claiming = claiming, onClaim = onClaim) }
}

/**
 * Top bar with a back button and the screen title. Its horizontal padding is itemGap, and its
 * bottom padding is topBarBottom, set separately.
 */
@Composable
fun MemberTopBar(onBack: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.itemGap)
            .padding(top = Dimens.itemGap, bottom = Dimens.topBarBottom),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The back icon content comes from MemberButtonActions.backContent.
        IconButton(onClick = onBack, content = MemberButtonActions.backContent)
        Text(
            "会员中心",
            color = MaterialTheme.colorScheme.onBackground,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleLarge,
        )
    }
}

/**
 * Screen entry point. It owns all screen state and wires login status to loading.
 */
@Composable
fun MemberScreen(onBack: () -> Unit, onLogin: () -> Unit) {
    // The token is read from PrefsStore on every recomposition. A null or blank value counts as
    // signed out.
    val token = PrefsStore.readString("auth_token")
    val loggedIn = !token.isNullOrBlank()
    val ctx = LocalContext.current
    val scope = rememberCoroutineScope()
    // remember keeps these holders across recompositions only. They are not saved, so they start
    // over from their initial values if the composition is recreated.
    val snackbar = remember { SnackbarHostState() }
    val currentUser by AccountManager.userFlow.collectAsState()
    // Starts as null and is filled by loadMember.
    val info = remember { mutableStateOf<MemberInfo?>(null) }
    // The share info of the app scene; its link is the invite link.
    val levels = remember { mutableStateOf<ShareInfo?>(null) }
    val stats = remember { mutableStateOf<ReferralInfo?>(null) }
    // Starts true, so the content treats the screen as loading before the first fetch has run.
    val fetching = remember { mutableStateOf(true) }
    val claiming = remember { mutableStateOf(false) }
    val inviting = remember { mutableStateOf(false) }
    val inputCode = remember { mutableStateOf("") }
    // Keyed on loggedIn, so loadMember runs on first composition and again each time the signed-in
    // state flips. When the key changes, the previous effect is cancelled.
    LaunchedEffect(loggedIn) {
        loadMember(loggedIn, scope, fetching, info, levels, stats)
    }
    // Falls back to the signed-in user's own invite code when the referral info has none.
    val inviteCode = stats.value?.inviteCode?.takeIf { it.isNotBlank() }
        ?: currentUser?.inviteCode.orEmpty()
    // MemberScreenContent2 returns a function of the Scaffold's inner padding. It is called with
    // that padding so the content stays clear of the snackbar host area.
    Scaffold(
        snackbarHost = { SnackbarHost(snackbar) },
        containerColor = MaterialTheme.colorScheme.background
    ) { padding ->
        MemberScreenContent2(
            onBack,
            loggedIn,
            onLogin,
            scope,
            inviteCode,
            ctx,
            fetching,
            info,
            levels,
            stats,
            claiming,
            snackbar,
            inputCode,
            inviting,
        )(padding)
    }
}
