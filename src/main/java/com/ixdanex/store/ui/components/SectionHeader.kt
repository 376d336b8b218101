/*
 * Lays out a section title row: the title, an optional tag pill and any trailing content, side by
 * side with a gap8 space between each child that is present.
 */
package com.ixdanex.store.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import com.ixdanex.store.ui.theme.Dimens
import com.ixdanex.store.ui.theme.XiaoluTextStyles
import com.ixdanex.store.ui.theme.XiaoluTheme

/** 区块标题：标题，可选的小标签，其后接 [trailing]（如倒计时）。 */
@Composable
fun SectionHeader(
    title: String,
    modifier: Modifier = Modifier,
    tag: String? = null,
    trailing: @Composable () -> Unit = {},
) {
    // spacedBy only adds space between children. The trailing content is not pushed to the row's
    // end; it follows the title or the tag directly.
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(Dimens.gap8),
    ) {
        Text(
            text = title,
            style = MaterialTheme.typography.titleMedium,
            fontWeight = FontWeight.Bold,
            color = MaterialTheme.colorScheme.onBackground,
        )
        if (tag != null) {
            // background comes before padding, so the pill colour fills the padded area too. A tag
            // that is empty but not null still draws a small empty pill.
            Text(
                text = tag,
                style = XiaoluTextStyles.badge,
                color = XiaoluTheme.extra.discount,
                modifier = Modifier
                    .background(XiaoluTheme.extra.discountContainer, RoundedCornerShape(Dimens.pillRadius))
                    .padding(horizontal = Dimens.gap6, vertical = Dimens.gap2),
            )
        }
        // trailing defaults to an empty lambda, which emits no child and so adds no extra gap.
        trailing()
    }
}
