/*
 * Packs two unrelated callbacks behind one (Any?) -> Unit type. The constructor that is called
 * fixes kind and stores its arguments in the untyped fields p1 to p6, and invoke casts them back
 * according to kind. The first form starts an image upload for a picked Uri in the given coroutine
 * scope. The second adds four keyed items to a LazyListScope. The casts in invoke depend on each
 * constructor's slot order, so changing one side without the other fails at runtime with a
 * ClassCastException.
 */
package app.orderdetail

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.ImageBitmap
import app.address.ui.ComposeContentLambda
import app.model.PromoterInfo
import app.ui.lambda.ComposableFunction3
import feature.member.ui.ScreenItemLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import promoter.PromoterItemContent
import promoter.PromoterTipsContent
import promoter.ShareLinkSource

// kind 0 handles a picked image Uri, kind 1 fills the promoter LazyColumn
internal class OrderDetailLambda : (Any?) -> Unit {
    /**
     * 0 selects the upload branch, and every other value falls through to the LazyList branch in
     * invoke.
     */
    private val kind: Int
    private val context: Context
    private val p1: Any?
    private val p2: Any?
    private val p3: Any?
    private val p4: Any?
    private val p5: Any?
    private val p6: Any?

    constructor(
        scope: CoroutineScope,
        imageName: MutableState<String>,
        context: Context,
        statusText: MutableState<String>,
        errorMessage: MutableState<String>,
        uploadedImages: Map<String, MutableList<String>>,
        uploadCount: MutableState<Int>
    ) {
        this.kind = 0
        this.context = context
        this.p1 = scope
        this.p2 = imageName
        this.p3 = statusText
        this.p4 = errorMessage
        // uploadCount goes in p5 and uploadedImages in p6, the reverse of the parameter order.
        // invoke reads them back in this same slot order.
        this.p5 = uploadCount
        this.p6 = uploadedImages
    }

    constructor(
        qrImage: ImageBitmap,
        promoterInfo: PromoterInfo,
        context: Context,
        onQrCodeSelected: ShareLinkSource,
        onShareLinkNav: () -> Unit,
        qrBitmap: Bitmap,
        onSaveImage: ComposableFunction3
    ) {
        this.kind = 1
        this.context = context
        this.p1 = qrImage
        this.p2 = promoterInfo
        this.p3 = onQrCodeSelected
        this.p4 = onShareLinkNav
        this.p5 = qrBitmap
        this.p6 = onSaveImage
    }
    override fun invoke(input: Any?) {
        when (this.kind) {
            0 -> {
                val scope = this.p1 as CoroutineScope
                val imageName = this.p2 as MutableState<String>
                val statusText = this.p3 as MutableState<String>
                val errorMessage = this.p4 as MutableState<String>
                val uploadCount = this.p5 as MutableState<Int>
                val uploadedImages = this.p6 as Map<String, MutableList<String>>
                val uri = input as Uri?
                val name = imageName.value
                // Nothing is launched when no Uri arrives or when the name read from imageName at
                // call time is blank, so those inputs leave all state unchanged.
                if (uri != null && !name.isBlank()) {
                    scope.launch { qrImageUploadCoroutine(name, context, uri, statusText, errorMessage, uploadedImages, uploadCount) }
                }
            }
            else -> {
                val qrImage = this.p1 as ImageBitmap
                val promoterInfo = this.p2 as PromoterInfo
                val onQrCodeSelected = this.p3 as ShareLinkSource
                val onShareLinkNav = this.p4 as () -> Unit
                val qrBitmap = this.p5 as Bitmap
                val onSaveImage = this.p6 as ComposableFunction3
                // input must be a LazyListScope here. The four item keys are distinct because
                // LazyColumn requires keys to be unique within one list.
                val lazyListScope = input as LazyListScope
                lazyListScope.item(key = "qr") { ScreenItemLambda(qrImage, promoterInfo, context, onQrCodeSelected, onShareLinkNav, qrBitmap).invoke() }
                lazyListScope.item(key = "share") { ComposeContentLambda(promoterInfo, context, onSaveImage).invoke() }
                lazyListScope.item(key = "stats") { PromoterItemContent(promoterInfo).invoke() }
                lazyListScope.item(key = "tips") { PromoterTipsContent(promoterInfo).invoke() }
            }
        }
    }
}
