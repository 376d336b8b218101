/*
 * Renders a review form for every order line, with a five-star rating, a comment field, up to
 * three photos, an error line and an anonymous toggle at the end. All state is held in maps and
 * states passed in by the caller, keyed by product id. This class only reads those values and
 * writes user input back into them. Choosing a photo first stores the product id in pickingFor and
 * then starts the picker. While uploading holds a product id, that product's add tile shows a
 * progress mark and every add tile is disabled.
 */
package app.orderdetail

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.model.OrderLine
import app.ui.components.Chip
import app.ui.components.UrlImage
import image.coilUrl
import media.ImagePicker
import ui.theme.Dimens

/**
 * Holds no state of its own. The caller owns every map and state, so their values outlive this
 * object.
 */
internal class ReviewDialogContent(
    private val items: List<OrderLine>,
    private val comments: MutableMap<String, String>,
    private val ratings: MutableMap<String, Int>,
    private val formError: MutableState<String>,
    private val images: Map<String, List<String>>,
    private val imagePicker: ImagePicker,
    private val uploading: MutableState<String>,
    private val pickingFor: MutableState<String>,
    private val errorMessage: MutableState<String>,
    private val anonymous: MutableState<Boolean>,
) {
    @Composable
    fun Content() {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // An empty list shows only this notice. The anonymous row below is still drawn.
        if (items.isEmpty()) Text("本单商品都已提交过使用感受啦")
        for (item in items) {
            val productId = item.productId
            Text(item.name, style = MaterialTheme.typography.titleSmall, maxLines = 1, overflow = TextOverflow.Ellipsis)
            Spacer(Modifier.height(Dimens.spacing))
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                for (star in 1..5) {
                    // 未评分时默认按 5 星显示
                    val score = if ((ratings[productId] ?: 5) >= star) "★" else "☆"
                    // Tapping star n stores n and clears formError. For example, a stored rating
                    // of 3 fills stars 1 to 3 and leaves 4 and 5 hollow.
                    Text(score, color = MaterialTheme.colorScheme.primary, modifier = Modifier.clickable { ratings[productId] = star; formError.value = "" }.padding(end = Dimens.spacing), style = MaterialTheme.typography.titleMedium)
                }
            }
            // A product with no entry shows an empty field. The first keystroke creates the entry.
            OutlinedTextField(value = comments[productId] ?: "", onValueChange = { comments[productId] = it }, modifier = Modifier.fillMaxWidth(), placeholder = OrderDetailComposables.commentPlaceholder)
            Spacer(Modifier.height(Dimens.gap))
            Row(horizontalArrangement = Arrangement.spacedBy(Dimens.gap), verticalAlignment = Alignment.Top) {
                // Photos are shown in list order, each as a 52dp rounded tile.
                for (url in images[productId].orEmpty()) UrlImage(coilUrl(url), "已添加的使用感受图片", Modifier.size(52.dp), RoundedCornerShape(8.dp))
                // 每件商品最多 3 张图片
                if ((images[productId].orEmpty().size) < 3) {
                    // pickingFor is set before the picker launches, so the picked image can be
                    // matched to this product. Clicks are ignored while any upload is running.
                    Box(contentAlignment = Alignment.Center, modifier = Modifier.size(52.dp).border(1.dp, MaterialTheme.colorScheme.outlineVariant, RoundedCornerShape(8.dp)).clickable(enabled = uploading.value.isBlank()) { pickingFor.value = productId; imagePicker.launch() }) {
                        // Only the product whose id equals uploading shows the progress mark.
                        // Every other add tile keeps the plus sign.
                        Text(if (uploading.value == productId) "…" else "＋", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.titleMedium)
                    }
                }
            }
            // errorMessage is one shared value, so a non-blank message is repeated under every
            // item.
            if (!errorMessage.value.isBlank()) {
                Spacer(Modifier.height(Dimens.spacing)); Text(errorMessage.value, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.labelSmall)
            }
            Spacer(Modifier.height(Dimens.bottomSpacing))
        }
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
            Text("匿名提交", style = MaterialTheme.typography.bodySmall)
            Spacer(Modifier.width(Dimens.hGap))
            // Each tap flips the anonymous flag.
            Chip("匿名", anonymous.value, { anonymous.value = !anonymous.value }, null)
        }
    }
    }
}
