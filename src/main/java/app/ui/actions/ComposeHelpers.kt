/*
 * Small top-level helpers for a Compose UI: hash-combining steps, float arithmetic, string
 * building, composer group and node calls, inspector property setters and resource release. The
 * functions share no state. The composer helpers end, open or update groups and nodes in a fixed
 * order, so each must be called exactly where the surrounding composition expects those steps. The
 * hash helpers all compute (seed + hash) * multiplier, so chaining them folds several values into
 * one Int.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.actions

import android.content.res.TypedArray
import android.media.MediaDrm
import android.media.MediaMetadataRetriever
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit

/**
 * Multiplies, adds the offset, then scales the sum; for example x=2, y=3, offset=1 and scale=0.5
 * give (6+1)*0.5 = 3.5.
 */
internal fun `mulAddMul`(x: Float, y: Float, offset: Float, scale: Float): Float =
    (x * y + offset) * scale

/**
 * Hashes the value as a Dp rather than a raw Float before folding it into the seed.
 */
internal fun `hashDp`(seed: Int, multiplier: Int, value: Float): Int =
    (seed + androidx.compose.ui.unit.Dp(value).hashCode()) * multiplier

/**
 * Closes two nodes in order, then returns whether a Compose trace is currently running.
 */
internal fun `endTwoNodes`(composer: androidx.compose.runtime.Composer): Boolean {
    composer.endNode()
    composer.endNode()
    return androidx.compose.runtime.isTraceInProgress()
}

/**
 * The offset is added after scaling; for example x=5, y=2, scale=2 and offset=1 give 3*2+1 = 7.
 */
internal fun `scaleDiffOffset`(x: Float, y: Float, scale: Float, offset: Float): Float =
    (x - y) * scale + offset

/**
 * Int arithmetic wraps on overflow; for example seed 0 and multiplier 31 with value 1f give
 * 1065353216*31, which wraps.
 */
internal fun `hashFloat`(seed: Int, multiplier: Int, value: Float): Int =
    (seed + value.hashCode()) * multiplier

internal fun `hashInt`(value: Int, seed: Int, multiplier: Int): Int =
    (seed + value.hashCode()) * multiplier

/**
 * value.toULong() reinterprets the Long's bits as the packed colour, so the hash matches the Color
 * built from those bits.
 */
internal fun `hashColor`(value: Long, seed: Int, multiplier: Int): Int =
    (seed + androidx.compose.ui.graphics.Color(value.toULong()).hashCode()) * multiplier

/**
 * Resets the cached x on the first selection's state but returns the text length of the second
 * selection.
 */
internal fun `resetSelectionAndLength`(
    selection: androidx.compose.foundation.text.input.internal.selection.TextFieldPreparedSelection,
    other: androidx.compose.foundation.text.input.internal.selection.TextFieldPreparedSelection
): Int {
    selection.textPreparedSelectionState.resetCachedX()
    return other.text.length
}

internal fun `resetStateAndLength`(selection: androidx.compose.foundation.text.selection.BaseTextPreparedSelection<*>): Int {
    selection.state.resetCachedX()
    return selection.text.length
}

internal fun `hashString`(value: String, seed: Int, multiplier: Int): Int =
    (seed + value.hashCode()) * multiplier

/**
 * true hashes to 1231, so seed 0 and multiplier 31 give 38161.
 */
internal fun `hashBoolean`(value: Boolean, seed: Int, multiplier: Int): Int =
    (seed + value.hashCode()) * multiplier

/**
 * Sets the measure policy through the first composer and the resolved locals through the second,
 * then hands back the composite-key-hash setter for the caller to apply.
 */
internal fun `setMeasureAndLocals`(
    companion: androidx.compose.ui.node.ComposeUiNode.Companion,
    composer: androidx.compose.runtime.Composer,
    policy: androidx.compose.ui.layout.MeasurePolicy,
    localsComposer: androidx.compose.runtime.Composer,
    map: androidx.compose.runtime.CompositionLocalMap
): androidx.compose.ui.node.ComposeUiNode.(Int) -> Unit {
    androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(policy, companion.SetMeasurePolicy)
    androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(localsComposer).set(map, companion.SetResolvedCompositionLocals)
    return companion.SetCompositeKeyHash
}

/**
 * Wraps the float in Dp so the inspector shows it as a Dp, and returns the inspector's own
 * property sequence rather than the one passed in.
 */
internal fun `setDpProperty`(
    value: Float,
    sequence: androidx.compose.ui.platform.ValueElementSequence,
    name: String,
    info: androidx.compose.ui.platform.InspectorInfo
): androidx.compose.ui.platform.ValueElementSequence {
    sequence.set(name, androidx.compose.ui.unit.Dp(value))
    return info.properties
}

internal fun `setBooleanProperty`(
    value: Boolean,
    sequence: androidx.compose.ui.platform.ValueElementSequence,
    name: String,
    info: androidx.compose.ui.platform.InspectorInfo
): androidx.compose.ui.platform.ValueElementSequence {
    sequence.set(name, value)
    return info.properties
}

internal fun `getBundleValue`(bundle: android.os.Bundle, bundleName: String, value: String, valueName: String, key: String): Any? {
    return bundle.get(key)
}

/**
 * The end must come before the start, so the remembered value is read from the slot in the newly
 * opened group keyed by key.
 */
internal fun `rememberReplaceGroup`(composer: androidx.compose.runtime.Composer, key: Int): Any? {
    composer.endReplaceGroup()
    composer.startReplaceGroup(key)
    return composer.rememberedValue()
}

/**
 * For example prefix "a", value 5 and suffix "b" give "a5b".
 */
internal fun `joinWithInt`(value: Int, prefix: String, suffix: String): String =
    StringBuilder(prefix).append(value).append(suffix).toString()

internal fun `appendIntChar`(text: String, value: Int, separator: Char): String =
    StringBuilder(text).append(value).append(separator).toString()

internal fun `joinIntsWith`(prefix: String, first: Int, second: Int, separator: String): String =
    StringBuilder(prefix).append(first).append(separator).append(second).toString()

internal fun `optStringChecked`(first: String, second: String, json: org.json.JSONObject, key: String, third: String): String {
    val value = json.optString(key)
    return value
}

/**
 * Appends to the caller's builder and returns its whole contents, not only the appended part.
 */
internal fun `appendFloatChar`(builder: StringBuilder, value: Float, separator: Char): String {
    builder.append(value)
    builder.append(separator)
    return builder.toString()
}

internal fun `appendStringChar`(builder: StringBuilder, text: String, separator: Char): String {
    builder.append(text)
    builder.append(separator)
    return builder.toString()
}

/**
 * Dp text has the form "4.0.dp" for 4f.
 */
internal fun `appendDp`(value: Float, builder: StringBuilder, text: String) {
    builder.append(androidx.compose.ui.unit.Dp(value).toString())
    builder.append(text)
}

/**
 * Stores the value in the current remembered slot, then queues the block to run on the current
 * node with key when changes are applied.
 */
internal fun <T> `updateAndApply`(value: Int, composer: androidx.compose.runtime.Composer, key: Int, block: T.(Int) -> Unit) {
    composer.updateRememberedValue(value)
    composer.apply(key, block)
}

internal fun `appendColor`(value: Long, builder: StringBuilder, text: String) {
    builder.append(androidx.compose.ui.graphics.Color(value.toULong()).toString())
    builder.append(text)
}

/**
 * Restores the canvas before resetting the size, which is unpacked from the Long into width and
 * height.
 */
internal fun `restoreCanvasSize`(context: androidx.compose.ui.graphics.drawscope.DrawContext, size: Long) {
    context.canvas.restore()
    context.size = androidx.compose.ui.geometry.Size(size)
}

/** 按具体类型释放资源；线程池先关闭并等待结束，等待被中断时立即关闭并在结束后恢复中断标记。 */
internal fun `closeResource`(closeable: AutoCloseable?) {
    // A null argument reaches the else branch and throws IllegalArgumentException.
    when (closeable) {
        is AutoCloseable -> closeable.close()
        is ExecutorService -> {
            val service = closeable
            if (service !== ForkJoinPool.commonPool()) {
                var terminated = service.isTerminated()
                if (!terminated) {
                    service.shutdown()
                    var i = 0
                    while (!terminated) {
                        try {
                            // Waits in one-day slices until the pool reports termination.
                            terminated = service.awaitTermination(1L, TimeUnit.DAYS)
                        } catch (e: InterruptedException) {
                            // Only the first interrupt forces shutdownNow; i records that an
                            // interrupt happened.
                            if (i == 0) { service.shutdownNow(); i = 1 }
                        }
                    }
                    if (i != 0) Thread.currentThread().interrupt()
                }
            }
        }
        is TypedArray -> {
            closeable.recycle()
        }
        is MediaMetadataRetriever -> {
            closeable.release()
        }
        is MediaDrm -> {
            closeable.release()
        }
        else -> throw IllegalArgumentException()
    }
}

/**
 * Runs the block with the composer first, then closes the node it opened.
 */
internal fun `invokeAndEndNode`(block: (androidx.compose.runtime.Composer, Int) -> Unit, composer: androidx.compose.runtime.Composer, key: Int): Boolean {
    block.invoke(composer, key)
    composer.endNode()
    return androidx.compose.runtime.isTraceInProgress()
}

internal fun `endReplaceAndNode`(composer: androidx.compose.runtime.Composer): Boolean {
    composer.endReplaceGroup()
    composer.endNode()
    return androidx.compose.runtime.isTraceInProgress()
}
