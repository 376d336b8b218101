/*
 * Renders two stacked notice lines, each built by FooterLine from an icon and a text, inside a
 * full-width column padded by Dimens.itemSpacing on every side. As an object with no constructor
 * parameters, it is called directly as FeedbackNoticeLambda().
 */
package feedback

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Schedule
import androidx.compose.material.icons.rounded.Shield
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ui.theme.Dimens

object FeedbackNoticeLambda {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Dimens.itemSpacing),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            FooterLine(Icons.Rounded.Shield, "反馈内容仅商家后台可见，其他用户看不到")
            // This is the only gap between the two lines, so changing lineSpacing leaves the outer
            // padding unchanged.
            Spacer(Modifier.height(Dimens.lineSpacing))
            FooterLine(Icons.Rounded.Schedule, "订单、物流、售后等具体问题，建议在「客服中心」发起会话，处理更快")
        }
    }
}
