/*
 * Lays out two equal-width entry cards side by side, one for the member center and one for friend
 * assistance. Each card's subtitle, action label and click target depend on loggedIn: logged-out
 * users get login text and every click goes to onLoginClick, while logged-in users see text
 * derived from memberState or insuranceState.
 */
package welfare

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Group
import androidx.compose.material.icons.rounded.WorkspacePremium
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.model.AssistActivities
import app.model.MemberInfo
import ui.theme.Dimens

internal fun MemberBenefitsRow(
    loggedIn: Boolean,
    onMemberClick: () -> Unit,
    onLoginClick: () -> Unit,
    onBenefitsClick: () -> Unit,
    memberState: State<MemberInfo?>,
    insuranceState: MutableState<AssistActivities>,
): @Composable LazyItemScope.() -> Unit = {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.spacedBy(Dimens.spacingMedium),
        verticalAlignment = Alignment.Top,
    ) {
        EntryCard(
            icon = Icons.Rounded.WorkspacePremium,
            title = "\u4f1a\u5458\u4e2d\u5fc3",
            subtitle = if (loggedIn) {
                // Prefer the level name, fall back to the level code, then to a default hint.
                val member = memberState.value
                // A null member gives null; otherwise a blank levelName falls back to levelCode,
                // so levelName "" with levelCode "V2" yields "V2".
                val level = if (member != null) member.levelName.ifBlank { member.levelCode } else null
                // orEmpty turns a null level into an empty string, so the same ifBlank covers both
                // a missing member and a member whose two fields are blank, and either case shows
                // the default hint.
                level.orEmpty().ifBlank { "\u67e5\u770b\u4f1a\u5458\u7b49\u7ea7\u4e0e\u6743\u76ca" }
            } else {
                "\u767b\u5f55\u67e5\u770b\u7b49\u7ea7\u6743\u76ca"
            },
            actionLabel = if (loggedIn) {
                "\u67e5\u770b\u6743\u76ca"
            } else {
                "\u53bb\u767b\u5f55"
            },
            onClick = if (loggedIn) onMemberClick else onLoginClick,
            modifier = Modifier.weight(1f),
        )
        EntryCard(
            icon = Icons.Rounded.Group,
            title = "\u597d\u53cb\u52a9\u529b",
            subtitle = if (loggedIn) {
                val activities = insuranceState.value
                // The count is shown only when the feature is enabled and has activities; three
                // activities give a subtitle starting with "3", while a disabled or empty state
                // falls back to the invite text.
                if (activities.enabled && activities.activities.isNotEmpty()) {
                    "${activities.activities.size} \u4e2a\u6d3b\u52a8\u53ef\u53c2\u4e0e"
                } else {
                    "\u9080\u597d\u53cb\u52a9\u529b\u9886\u597d\u5238"
                }
            } else {
                "\u767b\u5f55\u540e\u53c2\u4e0e\u52a9\u529b"
            },
            actionLabel = if (loggedIn) {
                "\u53bb\u52a9\u529b"
            } else {
                "\u53bb\u767b\u5f55"
            },
            onClick = if (loggedIn) onBenefitsClick else onLoginClick,
            modifier = Modifier.weight(1f),
        )
    }
}
