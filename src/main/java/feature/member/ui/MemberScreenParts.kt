package feature.member.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.model.MemberInfo
import app.model.ReferralInfo
import app.model.ShareInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** How far the total spend has come towards the next level's threshold, from 0 to 1. */
val MemberInfo.progressToNext: Float
    get() = if (nextThreshold <= 0.0) 1f else (totalSpent / nextThreshold).toFloat().coerceIn(0f, 1f)

/**
 * The monthly gift card of the member list: a claim marks [claiming] and claims the gift, whose
 * answer replaces [infoState].
 */
@Composable
fun MonthlyCard(
    info: MemberInfo,
    scope: CoroutineScope,
    claiming: MutableState<Boolean>,
    snackbarHostState: SnackbarHostState,
    infoState: MutableState<MemberInfo?>,
) {
    MonthlyGiftCard(info, claiming.value) {
        if (!claiming.value) {
            claiming.value = true
            scope.launch { claimGift(snackbarHostState, infoState, claiming) }
        }
    }
}

/**
 * The invite card of the member list: the invite code and the share link (the app scene's share
 * url) are copied to the clipboard; while one is not there yet, a snackbar says so.
 */
@Composable
fun InviteCard(
    inviteCode: String,
    scope: CoroutineScope,
    context: Context,
    stats: MutableState<ReferralInfo?>,
    share: MutableState<ShareInfo?>,
    snackbarHostState: SnackbarHostState,
) {
    val link = share.value?.shareUrl.orEmpty()
    InviteCard(
        inviteCode = inviteCode,
        inviteStats = stats.value,
        inviteLink = link,
        onShareClick = {
            scope.launch {
                if (inviteCode.isBlank()) {
                    inviteCodeLoadingSnackbar(snackbarHostState)
                } else {
                    copyText(context, "invite_code", inviteCode)
                    inviteCodeCopiedSnackbar(snackbarHostState)
                }
            }
        },
        onCopyLinkClick = {
            scope.launch {
                if (link.isBlank()) {
                    inviteLinkLoadingSnackbar(snackbarHostState)
                } else {
                    copyText(context, "invite_link", link)
                    inviteLinkCopiedSnackbar(snackbarHostState)
                }
            }
        },
    )
}

/**
 * The bind card of the member list. The code is trimmed; a blank one only asks for a code. While a
 * bind runs ([binding]) another tap does nothing; a successful bind stores the referral in [result]
 * and empties the field.
 */
@Composable
fun BindCard(
    scope: CoroutineScope,
    snackbarHostState: SnackbarHostState,
    input: MutableState<String>,
    binding: MutableState<Boolean>,
    result: MutableState<ReferralInfo?>,
) {
    BindInviteCard(
        inviteCode = input.value,
        inviting = binding.value,
        onInputChange = { input.value = it },
        onBind = {
            val code = input.value.trim()
            if (code.isEmpty()) {
                scope.launch { InviteCodeSnackbarEffect(snackbarHostState) }
            } else if (!binding.value) {
                binding.value = true
                scope.launch { bindCode(code, snackbarHostState, result, input, binding) }
            }
        },
    )
}

/** Puts [text] on the clipboard under [label]; without a clipboard service nothing is copied. */
private fun copyText(context: Context, label: String, text: String) {
    context.getSystemService(ClipboardManager::class.java)?.setPrimaryClip(ClipData.newPlainText(label, text))
}
