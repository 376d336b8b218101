/*
 * Executes one of several parameterless tasks, chosen by kind, on a single untyped target,
 * returning a value for some kinds and Unit for the rest. Most kinds cast the target and hand it
 * to cart, order, aftersale or permission helpers, often by launching a coroutine in a shared
 * scope. Kind 4 returns a membership progress fraction and kind 5 a state value. Kind 8 is a full
 * bitmap decode: it peeks the buffered source for bounds and EXIF, configures BitmapFactory for
 * sampling and density scaling, decodes, then redraws the pixels to undo the EXIF flip and
 * rotation.
 */
package app.ui.actions

import app.shop.CartApi
import app.shop.OrderRepository
import app.shop.ConfirmOrderAction
import app.shop.SelectAllCartAction
import app.shop.RemoveFromCartContinuation
import app.model.CartItem
import app.model.MemberInfo
import app.model.Order
import app.aftersale.AftersaleHost
import app.aftersale.SubmitFlagsCoroutine
import android.Manifest
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.view.View
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.core.view.WindowInsetsControllerCompat
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.lifecycleScope
import org.json.JSONArray
import app.session.PrefsStore
import decode.BitmapDecodeTask
import decode.DecodeDefaults
import decode.DecodedDrawable
import decode.ErrorCatchingSource
import decode.ExifData
import decode.ExifInputStream
import decode.ExifMimeTypes
import decode.ResourceDensityMetadata
import dimension.DimensionUtils
import kotlinx.coroutines.launch
import okio.buffer
import size.TargetSize
import kotlin.math.roundToInt

/** 通用无参任务调度 */
class TaskRunner(private val target: Any?, private val kind: Int) : Function0<Any?> {
    /**
     * The cast in each branch must match the kind or it throws. Kinds that return early yield
     * their own value, and all others end at return Unit.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> (target as ShareLinkSource).launchPicker(Manifest.permission.POST_NOTIFICATIONS)
            // For a Context that is not an Activity, the safe cast gives null and nothing happens.
            1 -> (target as Context as? Activity)?.finish()
            2 -> {
                // The action is launched with the inverse of the current value, so each invocation
                // toggles select-all.
                val allSelected = (target as State<Boolean>).value
                CartApi.scope.launch(block = SelectAllCartAction(!allSelected))
            }
            3 -> CartApi.scope.launch(block = RemoveFromCartContinuation(target as CartItem))
            4 -> {
                val member = target as MemberInfo
                val threshold = member.nextThreshold
                val discountRate = member.discountRate
                // Measures progress from discountRate toward the threshold. A threshold that is
                // not positive, or not above discountRate, yields full progress of 1. Example:
                // threshold 1000, discountRate 200 and totalSpent 600 give (600-200)/800 = 0.5;
                // totalSpent 100 gives a negative value that is clamped to 0.
                val fraction = if (threshold <= 0.0 || threshold <= discountRate || threshold - discountRate <= 0.0) {
                    1f
                } else {
                    val span = threshold - discountRate
                    val progress = ((member.totalSpent - discountRate) / span).toFloat()
                    progress.coerceIn(0f, 1f)
                }
                return fraction
            }
            5 -> return (target as SemanticsHolder).requestState.value
            6 -> {
                val orderId = (target as Order).id
                OrderRepository.scope.launch(block = ConfirmOrderAction(orderId))
            }
            7 -> {
                val activity = target as AftersaleHost
                activity.lifecycleScope.launch(block = SubmitFlagsCoroutine(activity, CenterHintUpdateScope(0)))
            }
            8 -> {
                val task = target as BitmapDecodeTask
                val options = BitmapFactory.Options()
                val request = task.options
                val image = task.image
                // After each read pass, any exception this wrapper recorded is rethrown. A failed
                // read therefore surfaces as that exception rather than as a null or partial
                // bitmap.
                val safeSource = ErrorCatchingSource(image.source())
                val bufferedSource = safeSource.buffer()

                // First pass reads only the bounds and the mime type.
                options.inJustDecodeBounds = true
                // peek reads ahead without consuming the buffer, so the EXIF pass and the full
                // decode still start at the first byte.
                BitmapFactory.decodeStream(bufferedSource.peek().inputStream(), null, options)
                safeSource.exception?.let { throw it }
                options.inJustDecodeBounds = false

                val mimeType = options.outMimeType
                // Ordinal 0 never reads EXIF, 1 reads it only for mime types in the supported set,
                // and 2 always reads it.
                val readExif = when (task.exifPolicy.ordinal) {
                    0 -> false
                    1 -> mimeType != null && ExifMimeTypes.supported.contains(mimeType)
                    2 -> true
                    else -> throw NoWhenBranchMatchedException()
                }
                val exifData = if (readExif) {
                    val exifInterface = ExifInterface(ExifInputStream(bufferedSource.peek().inputStream()))
                    ExifData(exifInterface.isFlipped, exifInterface.rotationDegrees)
                } else {
                    ExifData.NONE
                }
                val rotation = exifData.rotationDegrees
                val flipped = exifData.isFlipped
                safeSource.exception?.let { throw it }

                options.inMutable = false
                val colorSpace = request.colorSpace
                val context = request.context
                val size = request.size
                if (colorSpace != null) {
                    options.inPreferredColorSpace = colorSpace
                }
                options.inPremultiplied = request.premultiplied
                var config: Bitmap.Config? = request.config
                // Undoing a flip or rotation draws the bitmap through a software Canvas, which
                // cannot read hardware bitmaps. A missing or HARDWARE config therefore becomes
                // ARGB_8888.
                if ((flipped || rotation > 0) && (config == null || config == Bitmap.Config.HARDWARE)) {
                    config = Bitmap.Config.ARGB_8888
                }
                // JPEG carries no alpha, so when allowed, RGB_565 halves the memory per pixel
                // without losing transparency.
                if (request.allowRgb565 && config == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg") {
                    config = Bitmap.Config.RGB_565
                }
                val outConfig = options.outConfig
                // A source reported as RGBA_F16 keeps that config unless a hardware bitmap was
                // requested.
                options.inPreferredConfig =
                    if (outConfig == Bitmap.Config.RGBA_F16 && config != Bitmap.Config.HARDWARE) Bitmap.Config.RGBA_F16 else config

                val metadata = image.metadata()
                // Resource images requested at original size let BitmapFactory scale by the ratio
                // of the resource density to the screen density, instead of computing a sample
                // size.
                if (metadata is ResourceDensityMetadata && size == TargetSize.ORIGINAL) {
                    options.inSampleSize = 1
                    options.inScaled = true
                    options.inDensity = metadata.density
                    options.inTargetDensity = context.resources.displayMetrics.densityDpi
                } else if (options.outWidth > 0 && options.outHeight > 0) {
                    // For 90 or 270 degree rotation, width and height are swapped so the target is
                    // compared with the image as it will be displayed.
                    val rotated = rotation == 90 || rotation == 270
                    val srcWidth = if (rotated) options.outHeight else options.outWidth
                    val srcHeight = if (rotated) options.outWidth else options.outHeight
                    val scale = request.scale
                    val dstWidth = if (size == TargetSize.ORIGINAL) srcWidth else DimensionUtils.toPx(size.width, scale)
                    val dstHeight = if (size == TargetSize.ORIGINAL) srcHeight else DimensionUtils.toPx(size.height, scale)
                    // highestOneBit rounds down to a power of two. A 4000x3000 source with a
                    // 1000x1000 target gives 4 and 2. Ordinal 0 takes the smaller value (2),
                    // keeping both sides at least the target size, while ordinal 1 takes the
                    // larger.
                    val widthSampleSize = Integer.highestOneBit(srcWidth / dstWidth)
                    val heightSampleSize = Integer.highestOneBit(srcHeight / dstHeight)
                    var sampleSize = when (scale.ordinal) {
                        0 -> Math.min(widthSampleSize, heightSampleSize)
                        1 -> Math.max(widthSampleSize, heightSampleSize)
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // A source smaller than the target gives a ratio of 0, and highestOneBit of 0
                    // is 0, so the sample size is raised to 1.
                    if (sampleSize < 1) {
                        sampleSize = 1
                    }
                    options.inSampleSize = sampleSize
                    val sampled = sampleSize.toDouble()
                    // This is the scale still needed after sampling. In the example, 1000/2000 and
                    // 1000/1500 give 0.5 and about 0.667; ordinal 0 takes 0.667 and ordinal 1
                    // takes 0.5.
                    val widthScale = dstWidth / (srcWidth / sampled)
                    val heightScale = dstHeight / (srcHeight / sampled)
                    var scaleFactor = when (scale.ordinal) {
                        0 -> Math.max(widthScale, heightScale)
                        1 -> Math.min(widthScale, heightScale)
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // With inexact sizes allowed, the image is never upscaled.
                    if (request.allowInexactSize && scaleFactor > 1.0) {
                        scaleFactor = 1.0
                    }
                    val exact = scaleFactor == 1.0
                    options.inScaled = !exact
                    // The factor becomes the ratio inTargetDensity/inDensity, with one side pinned
                    // at Int.MAX_VALUE to keep integer precision. For example, 0.667 sets the
                    // target density to about two thirds of MAX_VALUE.
                    if (!exact) {
                        if (scaleFactor > 1.0) {
                            options.inDensity = (Int.MAX_VALUE / scaleFactor).roundToInt()
                            options.inTargetDensity = Int.MAX_VALUE
                        } else {
                            options.inDensity = Int.MAX_VALUE
                            options.inTargetDensity = (Int.MAX_VALUE * scaleFactor).roundToInt()
                        }
                    }
                } else {
                    // Unknown bounds (zero or negative) decode at full size with no density
                    // scaling.
                    options.inSampleSize = 1
                    options.inScaled = false
                }

                // use closes the buffered source, and with it the wrapped source, after the full
                // decode.
                var decodeStream: Bitmap? = bufferedSource.use {
                    BitmapFactory.decodeStream(it.inputStream(), null, options)
                }
                safeSource.exception?.let { throw it }
                if (decodeStream == null) throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
                // The bitmap density is set to the screen density, so the drawable is not rescaled
                // again when drawn.
                decodeStream.density = context.resources.displayMetrics.densityDpi

                // Apply the EXIF flip and rotation to the decoded pixels.
                if (flipped || rotation > 0) {
                    val matrix = Matrix()
                    val x = decodeStream.width / 2.0f
                    val y = decodeStream.height / 2.0f
                    // The flip is applied before the rotation, and both pivot on the bitmap
                    // center.
                    if (flipped) {
                        matrix.postScale(-1.0f, 1.0f, x, y)
                    }
                    if (rotation > 0) {
                        matrix.postRotate(rotation.toFloat(), x, y)
                    }
                    val rectF = RectF(0.0f, 0.0f, decodeStream.width.toFloat(), decodeStream.height.toFloat())
                    // mapRect yields the transformed bounds, and shifting by their negative
                    // top-left moves the result into the new bitmap. A 200x100 bitmap rotated 90
                    // degrees around (100,50) maps to left 50, top -50, so it shifts by (-50, 50)
                    // and fills a 100x200 bitmap.
                    matrix.mapRect(rectF)
                    if (rectF.left != 0.0f || rectF.top != 0.0f) {
                        matrix.postTranslate(-rectF.left, -rectF.top)
                    }
                    // Quarter turns swap the output's width and height; half turns and plain flips
                    // keep them.
                    val scaledBitmap = if (rotation != 90 && rotation != 270) {
                        Bitmap.createBitmap(
                            decodeStream.width,
                            decodeStream.height,
                            decodeStream.config ?: Bitmap.Config.ARGB_8888,
                        )
                    } else {
                        Bitmap.createBitmap(
                            decodeStream.height,
                            decodeStream.width,
                            decodeStream.config ?: Bitmap.Config.ARGB_8888,
                        )
                    }
                    Canvas(scaledBitmap).drawBitmap(decodeStream, matrix, DecodeDefaults.paint)
                    // The intermediate bitmap is recycled once drawn, and only the transformed one
                    // is wrapped.
                    decodeStream.recycle()
                    decodeStream = scaledBitmap
                }
                val drawable = BitmapDrawable(context.resources, decodeStream)
                // The flag is true when the bitmap was sampled or density-scaled, meaning it was
                // not decoded at exact source size.
                return DecodedDrawable(drawable, options.inSampleSize > 1 || options.inScaled)
            }
            9 -> {
                (target as SnapshotStateList<String>).clear()
                val json = JSONArray()
                for (item in emptyList<String>().take(20)) json.put(item)
                PrefsStore.prefs?.edit()?.putString("search_history", json.toString())?.apply()
            }
            else -> {
                val view = target as View
                // The cast throws if the view's context is not an Activity.
                val window = (view.context as Activity).window
                val insetsController = WindowInsetsControllerCompat(window, view)
                // True requests dark status bar and navigation bar icons, suited to a light
                // background.
                insetsController.isAppearanceLightStatusBars = true
                insetsController.isAppearanceLightNavigationBars = true
            }
        }
        return Unit
    }
}
