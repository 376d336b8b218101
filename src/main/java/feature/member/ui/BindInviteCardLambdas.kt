package feature.member.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Shared lambdas of the bind card: the invite code field's label. */
object BindInviteCardLambdas {
    val inviteCodeLabel: @Composable () -> Unit = { Text("好友邀请码") }
}
