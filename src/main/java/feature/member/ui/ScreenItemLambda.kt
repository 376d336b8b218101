/*
 * Supplies lazy-list item content for three kinds of card from one function object whose untyped
 * fields are reused differently per variant. The first public constructor always sets variant 1
 * and stores the action lambda in context and the order in snackbarHostState. The second takes the
 * variant directly: 0 for the invite card, any other value for the poster card. Each call casts
 * the fields back to the types its branch expects, caches click callbacks in the composer's
 * remembered slots, and hands values and callbacks to the card composable; a field holding the
 * wrong type for its variant makes its cast throw ClassCastException.
 */
package feature.member.ui

import android.content.Context
import android.graphics.Bitmap
import app.model.InviteLinkInfo
import app.model.InviteStats
import app.model.Order
import app.model.PromoterInfo
import app.orderdetail.LogisticsInfoContent
import app.orderdetail.cardBlock
import app.share.ShareLinkSource
import app.ui.actions.ActionRunner
import app.ui.actions.SnackbarActionCallback
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.graphics.ImageBitmap
import kotlinx.coroutines.CoroutineScope
import promoter.PosterActionTask
import promoter.ShareAction
import promoter.posterCard

// Variant 0: invite card, 1: order detail logistics card, other: promoter poster card.
class ScreenItemLambda private constructor(
    private val variant: Int,
    private val scope: Any?,
    private val code: Any?,
    private val stateFlow: Any?,
    private val linkState: Any?,
    private val context: Any?,
    private val snackbarHostState: Any?,
) : (LazyItemScope, Composer, Int) -> Unit {
    constructor(
        content: (String) -> Unit,
        order: Order,
        scope: CoroutineScope,
        stateFlow: MutableState<Int?>,
        linkState: MutableState<Boolean>,
        code: String,
    ) : this(1, scope, code, stateFlow, linkState, content, order)

    constructor(
        code: Any?,
        scope: Any?,
        context: Context,
        stateFlow: Any?,
        linkState: Any?,
        snackbarHostState: Any?,
        variant: Int,
    ) : this(variant, scope, code, stateFlow, linkState, context, snackbarHostState)

    override fun invoke(itemScope: LazyItemScope, composer: Composer, changed: Int) {
        // Nothing changed and recomposition may be skipped.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        when (variant) {
            0 -> {
                val snackbar = snackbarHostState as SnackbarHostState
                val inviteCode = code as String
                val linkInfoState = linkState as MutableState<*>
                val ctx = context as Context
                val coroutineScope = scope as CoroutineScope
                // Both states are read on each call; missing stats reach inviteCard as null, and
                // missing link info as an empty URL.
                val stats = (stateFlow as MutableState<*>).value as InviteStats?
                val linkInfo = linkInfoState.value as InviteLinkInfo?
                val linkUrl = linkInfo?.link ?: ""
                composer.startReplaceGroup(533880086)
                // changed compares the code by equality and changedInstance compares scope and
                // context by identity; any true result rebuilds the copy callback.
                val copyChanged = composer.changed(inviteCode) or
                    composer.changedInstance(coroutineScope) or
                    composer.changedInstance(ctx)
                var it = composer.rememberedValue()
                if (copyChanged || it == Composer.Empty) {
                    it = SnackbarActionCallback(inviteCode, coroutineScope, ctx, snackbar, 6)
                    composer.updateRememberedValue(it)
                }
                val onCopyLink = it as () -> Unit
                composer.endReplaceGroup()
                composer.startReplaceGroup(533896147)
                // The invite code is not a key here, so a new code keeps the cached callback while
                // a new scope or context rebuilds it.
                val linkChanged = composer.changedInstance(coroutineScope) or composer.changedInstance(ctx)
                it = composer.rememberedValue()
                if (linkChanged || it == Composer.Empty) {
                    it = CopyLinkAction(coroutineScope, ctx, linkInfoState, snackbar, 0)
                    composer.updateRememberedValue(it)
                }
                val onGetNewLink = it as () -> Unit
                composer.endReplaceGroup()
                inviteCard(inviteCode, stats, linkUrl, onCopyLink, onGetNewLink, composer, 0)
            }

            1 -> {
                val onAction = context as (String) -> Unit
                val orderCode = code as String
                // Wraps the logistics content in a remembered composable lambda that cardBlock
                // receives as its content; the order, scope and two states come from the reused
                // fields.
                val logisticsContent = rememberComposableLambda(
                    1442371271,
                    true,
                    LogisticsInfoContent(
                        onAction,
                        snackbarHostState as Order,
                        scope as CoroutineScope,
                        stateFlow as MutableState<Int?>,
                        linkState as MutableState<Boolean>,
                        orderCode
                    ), composer, 54
                )
                cardBlock(logisticsContent, composer, 6)
            }

            else -> {
                // In this branch snackbarHostState carries the QR bitmap, linkState the save
                // action, stateFlow the share source, scope the promoter info and code the QR
                // image.
                val qrBitmap = snackbarHostState as Bitmap
                val savePoster = linkState as () -> Unit
                val shareOperation = stateFlow as ShareLinkSource
                val info = scope as PromoterInfo
                val ctx = context as Context
                val qrImage = code as ImageBitmap
                val promoCode = info.promoCode
                val promoEnabled = info.promoEnabled
                composer.startReplaceGroup(1375985911)
                // info is compared by equality, so a new but equal PromoterInfo keeps the cached
                // copy callback.
                val copyChanged = composer.changedInstance(ctx) or composer.changed(info)
                var it = composer.rememberedValue()
                if (copyChanged || it == Composer.Empty) {
                    it = ShareAction(ctx, info, 0)
                    composer.updateRememberedValue(it)
                }
                val onCopyLink = it as () -> Unit
                composer.endReplaceGroup()
                composer.startReplaceGroup(1375992925)
                // A new savePoster lambda rebuilds the share callback unless it equals the
                // previous one.
                val shareChanged = composer.changedInstance(ctx) or
                    composer.changedInstance(shareOperation) or
                    composer.changed(savePoster)
                it = composer.rememberedValue()
                if (shareChanged || it == Composer.Empty) {
                    it = ActionRunner(ctx, shareOperation, savePoster, 10)
                    composer.updateRememberedValue(it)
                }
                val onShare = it as () -> Unit
                composer.endReplaceGroup()
                composer.startReplaceGroup(1376015095)
                // The poster callback takes the Bitmap, while posterCard receives the separate
                // ImageBitmap read from code.
                val posterChanged = composer.changedInstance(qrBitmap) or
                    composer.changedInstance(ctx) or
                    composer.changed(info)
                it = composer.rememberedValue()
                if (posterChanged || it == Composer.Empty) {
                    it = PosterActionTask(qrBitmap, ctx, info, 1)
                    composer.updateRememberedValue(it)
                }
                val onSavePoster = it as () -> Unit
                composer.endReplaceGroup()
                posterCard(qrImage, promoCode, promoEnabled, onCopyLink, onShare, onSavePoster, composer, 0)
            }
        }
    }
}
