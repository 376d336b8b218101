/*
 * Builds the promoter poster card as one vertical Compose column: a titled header, the poster
 * image or a fallback message, save and share buttons, the promo code row with its copy button,
 * and an optional suspension notice. Every value comes in as a parameter and every click goes back
 * out through the caller's callbacks, so the card keeps no state of its own. Whether posterBitmap
 * is null is the single switch that picks the fallback text and disables both poster buttons. The
 * promo code is passed on to PromoCodeRow, which sets its own copy button state.
 */
package promoter

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.QrCode2
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ui.theme.Dimens

/**
 * The card is stateless, so it only changes when the caller recomposes it with a new bitmap,
 * account flag or promo code.
 */
@Composable
internal fun PosterCardContent(
    posterBitmap: ImageBitmap?,
    accountEnabled: Boolean,
    onSaveClick: () -> Unit,
    onShareClick: () -> Unit,
    onCopyClick: () -> Unit,
    promoCode: String
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(Dimens.cardPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = Icons.Rounded.QrCode2,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = MaterialTheme.colorScheme.primary
            )
            Spacer(modifier = Modifier.width(Dimens.iconSpacing))
            Text(
                text = "我的推广海报",
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.Bold,
                color = MaterialTheme.colorScheme.onSurface
            )
        }

        Spacer(modifier = Modifier.height(Dimens.smallSpacing))

        Text(
            text = "保存或转发给好友，对方扫码即可下载安装",
            style = MaterialTheme.typography.labelSmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.height(Dimens.sectionSpacing))

        // With no bitmap there is nothing to frame, so a hint telling the user to copy the
        // promotion link below replaces the image area.
        if (posterBitmap == null) {
            Text(
                text = "海报生成失败，请点击下方复制推广链接使用",
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center
            )
        } else {
            // The white surface with a thin outlineVariant border gives the poster a fixed light
            // backdrop whatever the theme's surface colour is.
            Surface(
                shape = RoundedCornerShape(14.dp),
                color = Color.White,
                border = BorderStroke(1.dp, MaterialTheme.colorScheme.outlineVariant)
            ) {
                CartDialogContent(posterBitmap)
            }
        }

        Spacer(modifier = Modifier.height(Dimens.sectionSpacing))

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(Dimens.itemSpacing),
            verticalAlignment = Alignment.Top
        ) {
            // Saving and sharing both need the bitmap, so both buttons reuse the null check from
            // the poster area. With weight 1f each, the two buttons split the row evenly after the
            // itemSpacing gap.
            OutlinedButton(
                onClick = onSaveClick,
                modifier = Modifier.weight(1f),
                enabled = posterBitmap != null,
                content = CartRowCallback.saveButtonContent
            )

            Button(
                onClick = onShareClick,
                modifier = Modifier.weight(1f),
                enabled = posterBitmap != null,
                content = CartRowCallback.shareButtonContent
            )
        }

        Spacer(modifier = Modifier.height(Dimens.sectionSpacing))
        Text(
            text = "用户扫码下载 App，系统自动记为你的推广",
            style = MaterialTheme.typography.labelSmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )

        Spacer(modifier = Modifier.height(Dimens.itemSpacing))
        // Giving the surface full width lets PromoCodeRow's own full-width row stretch, so its
        // copy button lands at the right edge.
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(12.dp),
            color = MaterialTheme.colorScheme.surfaceVariant
        ) {
            PromoCodeRow(
                promoCode = promoCode,
                onCopyClick = onCopyClick
            )
        }

        // The notice appears only when accountEnabled is false. It disables nothing, so the save,
        // share and copy buttons still depend only on the bitmap and the promo code.
        if (!accountEnabled) {
            Spacer(modifier = Modifier.height(Dimens.itemSpacing))
            Text(
                text = "账号推广资格已暂停，请联系统计客服核实",
                style = MaterialTheme.typography.labelSmall,
                color = MaterialTheme.colorScheme.error
            )
        }
    }
}
