/*
 * Shows the promoter center screen: a LaunchedEffect calls loadPromoterInfo once, which fills
 * three remembered states (loading, error, info), and the when block picks a spinner, an error
 * view with retry, a not-a-promoter notice or a list of cards from them. For promoters,
 * buildPosterBitmap draws a poster with a QR code of the promo URL, the promo code and the
 * optional inviter. That bitmap is cached with remember keyed on those three values. The poster
 * card's save and share buttons use that bitmap, while the copy actions put the code or the URL on
 * the clipboard.
 */
package promoter

import app.model.PromoterInfo
import app.shop.PromoApi
import app.ui.components.BackButtonContent
import ui.theme.Dimens
import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Typeface
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ContentCopy
import androidx.compose.material.icons.rounded.Group
import androidx.compose.material.icons.rounded.Share
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

@Composable
fun PromoterScreen(onBack: () -> Unit) {
    // The context is used for the clipboard, sharing and the save task, and it is also one of the
    // remember keys of onSave.
    val ctx = LocalContext.current
    val scope = rememberCoroutineScope()
    // The loading flag starts true, so the first frame shows the spinner before the effect has run
    // at all.
    val info = remember { mutableStateOf<PromoterInfo?>(null) }
    val loading = remember { mutableStateOf(true) }
    val loadError = remember { mutableStateOf(false) }

    // Keyed on Unit, so the fetch runs once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { loadPromoterInfo(loading, loadError, info) }

    // The poster card calls this with the bitmap and the share card calls it with null, so only
    // the poster share carries an image.
    val shareAction = rememberShareAction {}

    Column(
        Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        PromoterTopBar(onBack = onBack)

        // Branch order matters: loading wins over error, and error wins over content. After a
        // failed retry, info still holds the earlier data, but the error view is shown instead of
        // it.
        when {
            loading.value -> {
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator(color = MaterialTheme.colorScheme.primary)
                }
            }
            loadError.value -> {
                Column(
                    Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text("推广信息加载失败", style = MaterialTheme.typography.titleMedium)
                    Spacer(Modifier.height(Dimens.gapMedium))
                    Text(
                        "请检查网络后重试",
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                    // onClick is not a suspend context, so the retry is launched in the
                    // composition's scope. loadPromoterInfo sets loading first, so the spinner
                    // replaces this view during the fetch.
                    TextButton(onClick = { scope.launch { loadPromoterInfo(loading, loadError, info) } }) {
                        Text("重试")
                    }
                }
            }
            else -> {
                val promoInfo = info.value
                // A null info and a non-promoter both end in the notice, so the else branch can
                // treat promoter as non-null.
                if (promoInfo == null || !promoInfo.isPromoter) {
                    NotPromoterCard()
                } else {
                    val promoter = promoInfo
                    val promoCode = promoter.code
                    val promoUrl = promoter.promoUrl
                    val inviterName = promoter.inviter

                    // The poster is only redrawn when the URL, code or inviter changes. It is null
                    // for a blank URL or a failed QR encode, and that disables both poster buttons
                    // through posterReady.
                    val bitmap = remember(promoUrl, promoCode, inviterName) {
                        buildPosterBitmap(promoUrl, promoCode, inviterName)
                    }
                    // A null bitmap gives a null image, and PosterCard then leaves out the Image
                    // but keeps the code text and buttons.
                    val bitmapImage = remember(bitmap) { bitmap?.asImageBitmap() }
                    // The save action is rebuilt whenever the bitmap, context or promoter changes,
                    // so the launcher callback below always invokes the current one.
                    val onSave = remember(bitmap, ctx, promoter) { PosterActionTask(bitmap, ctx, promoter) }
                    // When the permission is denied, the callback does nothing, so nothing is
                    // saved and no message is shown.
                    val permissionLauncher = rememberLauncherForActivityResult(
                        ActivityResultContracts.RequestPermission()
                    ) { granted ->
                        if (granted) onSave()
                    }

                    // Four items in fixed order: poster, share card, stats and tips, spaced by
                    // gapLarge inside the page padding.
                    LazyColumn(
                        Modifier.fillMaxSize(),
                        contentPadding = PaddingValues(
                            start = Dimens.pageHorizontal,
                            top = Dimens.pageTop,
                            end = Dimens.pageHorizontal,
                            bottom = Dimens.pageBottom
                        ),
                        verticalArrangement = Arrangement.spacedBy(Dimens.gapLarge),
                    ) {
                        item {
                            PosterCard(
                                poster = bitmapImage,
                                promoCode = promoCode,
                                posterReady = bitmap != null,
                                onSave = {
                                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                                        // Below API 29 (Q), the storage write permission is
                                        // requested first and saving happens only in the launcher
                                        // callback after a grant. On Q and above, onSave runs at
                                        // once.
                                        permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    } else {
                                        onSave()
                                    }
                                },
                                onShare = { shareAction(ctx, promoUrl, bitmap) },
                                onCopyCode = {
                                    val clipboard = ctx.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                                    clipboard.setPrimaryClip(ClipData.newPlainText("promoCode", promoCode))
                                },
                            )
                        }
                        // Unlike the poster card, this card's copy button puts the URL (label
                        // "promoUrl") on the clipboard rather than the code, and its share passes
                        // no bitmap.
                        item {
                            ShareCard(
                                promoCode = promoCode,
                                commissionRate = promoter.rate,
                                onCopyClick = {
                                    val clipboard = ctx.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                                    clipboard.setPrimaryClip(ClipData.newPlainText("promoUrl", promoUrl))
                                },
                                onShareClick = { shareAction(ctx, promoUrl, null) },
                            )
                        }
                        item {
                            PromoterCard { StatsCard(promoter)() }
                        }
                        item {
                            PromoterCard { TipsCard(promoter.rate, promoter.note)() }
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun PromoterTopBar(
    onBack: () -> Unit,
) {
    // Horizontal and top padding both use topBarPadding, while the bottom uses pageTop to separate
    // the bar from the content below.
    Row(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.topBarPadding)
            .padding(top = Dimens.topBarPadding, bottom = Dimens.pageTop),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        IconButton(onClick = onBack) {
            BackButtonContent()
        }
        Text(
            "推广中心",
            style = MaterialTheme.typography.titleLarge,
            fontWeight = FontWeight.Bold,
            color = MaterialTheme.colorScheme.onBackground,
        )
    }
}

@Composable
private fun NotPromoterCard() {
    // Fills the whole remaining area so the icon and texts sit centered on the page; the long hint
    // is center-aligned because it may wrap.
    Column(
        Modifier
            .fillMaxSize()
            .padding(horizontal = Dimens.pageHorizontal),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            imageVector = Icons.Rounded.Group,
            contentDescription = null,
            modifier = Modifier.size(72.dp),
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
        Spacer(Modifier.height(Dimens.gapLarge))
        Text(
            "你还不是推广员",
            style = MaterialTheme.typography.titleMedium,
            color = MaterialTheme.colorScheme.onSurface
        )
        Spacer(Modifier.height(Dimens.gapMedium))
        Text(
            "如需开通推广合作，请联系商家客服申请",
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
private fun PosterCard(
    poster: ImageBitmap?,
    promoCode: String,
    posterReady: Boolean,
    onSave: () -> Unit,
    onShare: () -> Unit,
    onCopyCode: () -> Unit,
) {
    Surface(
        Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(18.dp),
        color = MaterialTheme.colorScheme.surface
    ) {
        Column(
            Modifier.padding(Dimens.cardInner),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(Dimens.gapMedium)
        ) {
            // The 3:4 aspect ratio matches the bitmap's size, so the full-width image is not
            // distorted.
            if (poster != null) {
                // The poster is drawn at 1080 x 1440
                Image(
                    bitmap = poster,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(3f / 4f)
                )
            }
            Text(
                promoCode,
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.Bold,
                color = MaterialTheme.colorScheme.onSurface,
            )
            // Both buttons take weight 1f and split the row evenly. Their enabled state comes only
            // from posterReady, not from whether poster is non-null.
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(Dimens.gapMedium),
            ) {
                Button(
                    onClick = onSave,
                    modifier = Modifier.weight(1f),
                    enabled = posterReady,
                    shape = RoundedCornerShape(12.dp),
                ) {
                    Text("保存海报")
                }
                Button(
                    onClick = onShare,
                    modifier = Modifier.weight(1f),
                    enabled = posterReady,
                    shape = RoundedCornerShape(12.dp),
                ) {
                    Text("分享海报")
                }
            }
            // Copying the code stays enabled even when no poster could be built.
            TextButton(onClick = onCopyCode) {
                Text("复制推广码")
            }
        }
    }
}

/** The card surface the promoter's content cards (StatsCard, TipsCard) are drawn on. */
@Composable
private fun PromoterCard(content: @Composable () -> Unit) {
    Surface(
        Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(18.dp),
        color = MaterialTheme.colorScheme.surface,
        content = content
    )
}

/**
 * The caller must pass a modifier (for example a weight) to size the cell; highlighted only
 * switches the value's color to the primary color.
 */
@Composable
internal fun StatCell(
    label: String,
    value: String,
    modifier: Modifier,
    highlighted: Boolean = false,
) {
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(12.dp),
        color = MaterialTheme.colorScheme.surfaceVariant
    ) {
        Column(Modifier.padding(Dimens.gapMedium)) {
            Text(
                label,
                style = MaterialTheme.typography.labelSmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
            Spacer(Modifier.height(2.dp))
            Text(
                value,
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.Bold,
                color = if (highlighted) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface
            )
        }
    }
}

@Composable
private fun ShareCard(
    promoCode: String,
    commissionRate: Double,
    onCopyClick: () -> Unit,
    onShareClick: () -> Unit,
) {
    Surface(
        Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(18.dp),
        color = MaterialTheme.colorScheme.surface
    ) {
        Column(Modifier.padding(Dimens.cardInner), verticalArrangement = Arrangement.spacedBy(Dimens.gapMedium)) {
            Text(
                "我的推广码",
                style = MaterialTheme.typography.labelMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
            Text(
                promoCode,
                style = MaterialTheme.typography.headlineMedium,
                fontWeight = FontWeight.Black,
                color = MaterialTheme.colorScheme.primary,
            )
            Spacer(Modifier.height(Dimens.gapMedium))
            Text(
                "佣金比例",
                style = MaterialTheme.typography.labelMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
            // The rate is printed with Double's default formatting, so 12.5 shows as "12.5%" and
            // 10.0 shows as "10.0%".
            Text(
                "$commissionRate%",
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurface,
            )
            Spacer(Modifier.height(Dimens.gapMedium))
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(Dimens.gapMedium),
            ) {
                // This button gets surfaceVariant colors, which mark it as secondary next to the
                // default-colored share button.
                Button(
                    onClick = onCopyClick,
                    modifier = Modifier.weight(1f),
                    shape = RoundedCornerShape(12.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = MaterialTheme.colorScheme.surfaceVariant,
                        contentColor = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                ) {
                    Icon(Icons.Rounded.ContentCopy, null, Modifier.size(16.dp))
                    Spacer(Modifier.width(6.dp))
                    Text("复制链接")
                }
                Button(
                    onClick = onShareClick,
                    modifier = Modifier.weight(1f),
                    shape = RoundedCornerShape(12.dp),
                ) {
                    Icon(Icons.Rounded.Share, null, Modifier.size(16.dp))
                    Spacer(Modifier.width(6.dp))
                    Text("分享")
                }
            }
        }
    }
}

/**
 * The index is printed with a period after it ("1" becomes "1."). Top alignment keeps the number
 * level with the first line when the tip text wraps.
 */
@Composable
internal fun TipLine(index: String, text: String) {
    Row(
        Modifier.padding(vertical = 3.dp),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        Text(
            "$index.",
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.primary,
            fontWeight = FontWeight.Bold
        )
        Spacer(Modifier.width(6.dp))
        Text(
            text,
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
}

// ===== 工具函数 =====

// Loads the promoter info; failures only set the error flag, the previous info stays.
suspend fun loadPromoterInfo(
    loading: MutableState<Boolean>,
    loadError: MutableState<Boolean>,
    info: MutableState<PromoterInfo?>,
) {
    // Setting loading and clearing the error before the fetch is what switches a visible error
    // view back to the spinner during a retry.
    loading.value = true
    loadError.value = false
    // runCatching turns a thrown exception into the failure path, so the line after it still runs
    // and loading is cleared in both outcomes.
    runCatching { PromoApi.INSTANCE_0.fetchPromoter() }
        .onSuccess { info.value = it }
        .onFailure { loadError.value = true }
    loading.value = false
}

private fun buildPosterBitmap(
    link: String,
    promoCode: String,
    inviter: String,
): Bitmap? {
    // A blank link gives no poster at all, rather than a poster whose QR code encodes nothing.
    if (link.isBlank()) return null
    // Any exception from encoding is turned into null here, so callers only see a missing poster.
    val qr = runCatching { QrEncoder.encode(link) }.getOrNull() ?: return null

    val qrWidth = qr.width
    val qrHeight = qr.height
    // The pixels are stored row-major: with a width of 25, module (3, 2) lands at index 2 * 25 + 3
    // = 53. Set modules become opaque black and unset ones opaque white.
    val pixels = IntArray(qrWidth * qrHeight)
    for (y in 0 until qrHeight) {
        for (x in 0 until qrWidth) {
            pixels[y * qrWidth + x] = if (qr.get(x, y)) Color.BLACK else Color.WHITE
        }
    }
    val qrBmp = Bitmap.createBitmap(pixels, qrWidth, qrHeight, Bitmap.Config.ARGB_8888)

    // Every coordinate below is an absolute pixel on this canvas; 540 is the horizontal center
    // used for centered text.
    val w = 1080
    val h = 1440
    val bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bmp)
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    // Hex literals above 0x7FFFFFFF are Long in Kotlin, so toInt() is needed to get the signed
    // ARGB Int that Android expects.
    canvas.drawColor(0xFFF7F8FA.toInt())

    // The vertical gradient runs from y 0 to 470 and fills exactly the header band, which ends
    // where the white card starts.
    paint.shader = LinearGradient(0f, 0f, 0f, 470f, 0xFFFF7A3D.toInt(), 0xFFFF4A17.toInt(), Shader.TileMode.CLAMP)
    canvas.drawRect(0f, 0f, w.toFloat(), 470f, paint)
    // When a Paint has a shader, the shader replaces its color, so it must be cleared before the
    // solid fills that follow.
    paint.shader = null

    // This literal fits in an Int, so it needs no toInt(); the 0x33 alpha makes the white
    // translucent over the header.
    paint.color = 0x33FFFFFF
    // Both circles cross the canvas edge (950 + 150 = 1100 > 1080, and 60 - 200 < 0), so only part
    // of each is drawn.
    canvas.drawCircle(950f, 80f, 150f, paint)
    paint.color = 0x22FFFFFF
    canvas.drawCircle(60f, 430f, 200f, paint)

    paint.typeface = Typeface.DEFAULT_BOLD
    paint.color = Color.WHITE
    // Left alignment makes x 80 the start of the text; the y values are baselines, not tops.
    paint.textAlign = Paint.Align.LEFT
    paint.textSize = 64f
    canvas.drawText("好货优选", 80f, 168f, paint)
    paint.typeface = Typeface.DEFAULT
    paint.color = 0xD9FFFFFF.toInt()
    paint.textSize = 32f
    canvas.drawText("正品好物 · 会员价 · 天天省", 80f, 218f, paint)

    // The pill is 56 high with a corner radius of 28 (half the height), so its ends are full
    // semicircles.
    val pillR = RectF(790f, 108f, 1000f, 164f)
    paint.color = 0x33FFFFFF
    canvas.drawRoundRect(pillR, 28f, 28f, paint)
    paint.color = Color.WHITE
    paint.textAlign = Paint.Align.CENTER
    paint.textSize = 28f
    // The text is centered on the pill at x 895. drawText takes a baseline, so the y is pushed
    // down 10 from the center (136) to 146 to look vertically centered.
    canvas.drawText("官方 App", pillR.centerX(), pillR.centerY() + 10f, paint)

    // The paint's alignment is still CENTER from the pill, so this title is centered on x 540.
    // Moving or removing the pill block would shift this text.
    paint.typeface = Typeface.DEFAULT_BOLD
    paint.color = Color.WHITE
    paint.textSize = 76f
    canvas.drawText("扫码下载好货优选", 540f, 392f, paint)
    paint.typeface = Typeface.DEFAULT
    paint.color = 0xF2FFFFFF.toInt()
    paint.textSize = 38f
    canvas.drawText("新人注册领专属好礼", 540f, 455f, paint)

    // The card spans x 90 to 990 (900 wide, centered) and y 470 to 1300, so it starts at the
    // bottom of the header.
    val cardR = RectF(90f, 470f, 990f, 1300f)
    paint.color = 0x14000000
    // The shadow is the card shape offset 4 right and 10 down, in low-alpha black. It is drawn
    // first so the card covers all of it except the offset edge.
    canvas.drawRoundRect(RectF(cardR.left + 4f, cardR.top + 10f, cardR.right + 4f, cardR.bottom + 10f), 48f, 48f, paint)
    paint.color = Color.WHITE
    canvas.drawRoundRect(cardR, 48f, 48f, paint)

    // Filtering is off while the small QR bitmap is scaled up, so the module edges stay hard. It
    // is turned back on for anything drawn after.
    paint.isFilterBitmap = false
    // The target is a 620 by 620 square centered on x 540 inside the card, so a square QR keeps
    // its proportions.
    canvas.drawBitmap(qrBmp, null, RectF(230f, 530f, 850f, 1150f), paint)
    paint.isFilterBitmap = true

    // Alignment and typeface are set again here, so this block does not depend on what the header
    // blocks left in the paint.
    paint.textAlign = Paint.Align.CENTER
    paint.typeface = Typeface.DEFAULT
    paint.color = 0xFF8A8F9C.toInt()
    paint.textSize = 30f
    canvas.drawText("推广码", 540f, 1222f, paint)
    paint.typeface = Typeface.DEFAULT_BOLD
    paint.color = 0xFF141B2B.toInt()
    paint.textSize = 44f
    canvas.drawText(promoCode, 540f, 1278f, paint)
    paint.typeface = Typeface.DEFAULT
    paint.color = 0xFF6B7280.toInt()
    paint.textSize = 32f
    canvas.drawText("微信 / 支付宝扫一扫，或长按识别二维码", 540f, 1352f, paint)
    // The inviter line is optional; at baseline 1404 it falls below the card (bottom 1300) but
    // inside the 1440 canvas.
    if (!inviter.isBlank()) {
        paint.color = 0xFF9AA1AE.toInt()
        paint.textSize = 28f
        canvas.drawText("邀请人：$inviter", 540f, 1404f, paint)
    }

    return bmp
}
