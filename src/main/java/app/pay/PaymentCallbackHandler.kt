/*
 * A single class whose target field is set by one of several constructors. Most methods cast
 * target to the type they need, so an instance only serves the methods that match what it was
 * built with, and a mismatch fails at the cast. On the payment path, payRequest builds it around a
 * coroutine continuation, and onResult turns the SDK's result map into a PayResult and resumes
 * that continuation. The other methods cover bitmap memory-cache lookup and validation, cache-key
 * building, image result creation, view-model creation, keyboard show and hide, and logging
 * profile-install results.
 */
package app.pay

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.profileinstaller.ProfileInstallReceiver
import com.ss.android.dypay.api.IDyPayResultCallback
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.ClassReference
import kotlin.math.abs
import kotlinx.coroutines.CancellableContinuation

class PaymentCallbackHandler : IDyPayResultCallback, H.k_2,
    S.e_2, h0.g_2 {
    /**
     * Set by the constructors; the no-argument one leaves it null.
     */
    @JvmField
    var target: Any? = null

    companion object {
        /**
         * Wraps result's bitmap in a BitmapDrawable built with request.a's resources and returns
         * it in a j0.p tagged MEMORY_CACHE. The disk cache key and sampled flag come from
         * result.b; a missing or wrongly typed entry gives null and false.
         */
        @JvmStatic
        fun createImageResult(
            options: e0.k_2?,
            request: j0.i_2,
            key: h0.a_2,
            result: h0.b_2
        ): j0.p {
            val bitmap = result.a
            val resources: Resources = request.a.resources
            val drawable: Drawable = BitmapDrawable(resources, bitmap)
            val extras = result.b
            val diskCacheKey = extras["coil#disk_cache_key"] as? String
            val isSampled = extras["coil#is_sampled"] as? Boolean ?: false
            val configs = n0.e_2.a
            // True only when options is non-null and its g flag is set.
            val allowRgb565 = options != null && options.g
            return j0.p(
                drawable, request, a0.f_2.MEMORY_CACHE,
                key, diskCacheKey, isSampled, allowRgb565
            )
        }
    }

    /**
     * payRequest passes its continuation here so that onResult can resume it.
     */
    constructor(target: Any?) {
        this.target = target
    }

    /**
     * Kind 6 gives an empty LinkedHashSet, kind 7 an empty CopyOnWriteArrayList, and any other
     * value, 0 included, the result of Y1.l_2(X1.e_2.i).
     */
    constructor(kind: Int) {
        when (kind) {
            6 -> target = LinkedHashSet<Any>()
            7 -> {
                target = CopyOnWriteArrayList<Any>()
                HashMap<Any, Any>()
            }
            else -> target = Y1.l_2(X1.e_2.i)
        }
    }

    constructor(
        store: ViewModelStore,
        factory: ViewModelProvider.Factory,
        defaultCreationExtras: N.b_2
    ) {
        // Bundles the store, factory and default extras into the H.v_2 that createViewModel later
        // casts target back to.
        target = H.v_2(store, factory, defaultCreationExtras)
    }

    /**
     * With target left null, the keyboard helpers do nothing, while onResult, c, f and the cache
     * methods fail their casts when reached.
     */
    constructor()

    override fun a(callback: c2.l_2) {
        val threadFactory = H.a_2("EmojiCompatInitializer")
        // The core size is 0, the maximum is 1 and core timeout is on, so the single worker ends
        // after 15 idle seconds. The H.n_2 task receives this handler, the callback and the
        // executor itself.
        val executor = ThreadPoolExecutor(
            0, 1, 15L, TimeUnit.SECONDS, LinkedBlockingDeque<Runnable>(),
            threadFactory
        )
        executor.allowCoreThreadTimeOut(true)
        executor.execute(H.n_2(this, callback, executor))
    }

    override fun b() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Maps the code to its name, logs it, and stores the code on the ProfileInstallReceiver in
     * target. Code 9 and any unlisted code log an empty message.
     */
    override fun c(code: Int, data: Any?) {
        val message = when (code) {
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            8 -> "RESULT_PARSE_EXCEPTION"
            7 -> "RESULT_IO_EXCEPTION"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            4 -> "RESULT_NOT_WRITABLE"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            2 -> "RESULT_ALREADY_INSTALLED"
            1 -> "RESULT_INSTALL_SUCCESS"
            else -> ""
        }
        // Codes 6 to 8 are logged as errors with data as the throwable, so data must then be a
        // Throwable or null. For example, code 7 with an IOException logs RESULT_IO_EXCEPTION plus
        // its stack trace.
        if ((code == 6) || (code == 7) || (code == 8)) {
            Log.e("ProfileInstaller", message, data as Throwable?)
        } else {
            Log.d("ProfileInstaller", message)
        }
        (this.target as ProfileInstallReceiver).setResultCode(code)
    }

    /**
     * Always returns null, so lookups through d never find anything here; e likewise ignores its
     * level.
     */
    override fun d(key: h0.a_2): h0.b_2? =
        null

    override fun e(level: Int) {}

    /**
     * Forwards key, bitmap and extras to the C.l_2 in target, together with the value a.a_2.A
     * gives for the bitmap.
     */
    override fun f(
        key: h0.a_2,
        bitmap: Bitmap,
        extras: Map<String, Any>
    ) {
        (this.target as C.l_2).c(
            key,
            bitmap,
            extras,
            a.a_2.A(bitmap)
        )
    }

    fun readFromCache(): b0.h_2? {
        val editor = this.target as b0.a_2
        val cache = editor.d
        // Both calls run while holding the lock on editor.d, so code synchronizing on that object
        // cannot run between them. A null lookup result gives null rather than a b0.h_2.
        val snapshot = synchronized(cache) {
            editor.a(true)
            cache.f(editor.a.a)
        }
        return if (snapshot != null) b0.h_2(snapshot) else null
    }

    fun createViewModel(klass: ClassReference): ViewModel =
         with(this.target as H.v_2) {
             val str = klass.qualifiedName
             // Local and anonymous classes have no qualified name and throw. For a class a.b.Foo
             // the key is androidx.lifecycle.ViewModelProvider.DefaultKey:a.b.Foo.
             if (str != null) this.c(klass, "androidx.lifecycle.ViewModelProvider.DefaultKey:$str") else throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
         }

    /**
     * Returns the cached result for key only if reading is enabled and the bitmap passes the fit
     * check below; otherwise it returns null.
     */
    fun findMemoryCachedResult(
        options: j0.i_2,
        key: h0.a_2,
        size: k0.g_2,
        scale: k0.f_2,
    ): h0.b_2? {
        if (!options.n.a) return null
        // When this value is null, nothing is looked up and the method ends with null.
        val memoryCache = (target as Y.i_2).c.value as h0.c_2?
        var cached: h0.b_2? = null
        if (memoryCache != null) {
            // The lookup through memoryCache.a comes first; the weak entries are scanned only on a
            // miss.
            cached = memoryCache.a.d(key)
            if (cached == null) {
                val weakCache = memoryCache.b
                synchronized(weakCache) {
                    // Under the lock on memoryCache.b, the list stored for key is scanned in
                    // order. The first entry whose bitmap reference has not been cleared wins,
                    // paired with that entry's c extras.
                    val entries = (weakCache.b as LinkedHashMap<*, *>)[key] as ArrayList<*>?
                    if (entries != null) {
                        val count = entries.size
                        for (i in 0 until count) {
                            val entry = entries[i] as h0.f_2
                            val bitmap = entry.b.get() as Bitmap?
                            val value = if (bitmap != null) h0.b_2(bitmap, entry.c) else null
                            if (value != null) {
                                cached = value
                                break
                            }
                        }
                        // The counter is read before the increment. With 10 stored, weakCache.a()
                        // runs and 11 is stored; with 9, only the increment happens. It moves only
                        // when a list exists for key.
                        if (weakCache.a++ >= 10) {
                            weakCache.a()
                        }
                    }
                }
            }
        }
        // Copied into a val so it can be smart-cast to non-null below.
        val current = cached
        if (current != null) {
            val bitmap = current.a
            val config = bitmap.config
            // Checks whether the cached bitmap still fits the requested size.
            val valid = run check@{
                // A null config counts as ARGB_8888. A HARDWARE bitmap is rejected unless
                // options.k is set.
                if ((config ?: Bitmap.Config.ARGB_8888) == Bitmap.Config.HARDWARE && !options.k) {
                    return@check false
                }
                val isSampled = current.b["coil#is_sampled"] as? Boolean ?: false
                // For size k0.g_2.c, only an unsampled bitmap passes, and its dimensions are not
                // checked.
                if (size == k0.g_2.c) {
                    return@check !isSampled
                }
                // A transformation size in the key decides alone: it must equal size.toString().
                val transformationSize = key.b["coil#transformation_size"] as String?
                if (transformationSize != null) {
                    return@check transformationSize == size.toString()
                }
                val width = bitmap.width
                val height = bitmap.height
                // A dimension that is not a k0.a_2 becomes Int.MAX_VALUE, which the exact check
                // accepts for any bitmap size.
                val dstWidth = (size.a as? k0.a_2)?.e ?: Int.MAX_VALUE
                val dstHeight = (size.b as? k0.a_2)?.e ?: Int.MAX_VALUE
                // If no branch below returns, the bitmap still passes when the multiplier is 1.0
                // or inexact mode is on, but not when a sampled bitmap would need a multiplier
                // above 1.0.
                val multiplier = a.a_2.m(width, height, dstWidth, dstHeight, scale)
                val allowInexactSize = n0.d_2.a(options)
                // In inexact mode the multiplier is capped at 1.0, and one scaled dimension within
                // 1.0 of its target is enough. For example, width 200 with multiplier 0.5 against
                // target 100 gives 200 × 0.5 = 100, a match.
                if (allowInexactSize) {
                    val downsample = if (multiplier > 1.0) 1.0 else multiplier
                    if (abs(dstWidth - width * downsample) <= 1.0 || abs(dstHeight - downsample * height) <= 1.0) {
                        return@check true
                    }
                } else if ((dstWidth == Int.MIN_VALUE || dstWidth == Int.MAX_VALUE || abs(dstWidth - width) <= 1) &&
                    (dstHeight == Int.MIN_VALUE || dstHeight == Int.MAX_VALUE || abs(dstHeight - height) <= 1)
                ) {
                    // In exact mode each target dimension must be unbounded (Int.MIN_VALUE or
                    // Int.MAX_VALUE) or within one pixel. A 100-pixel-wide bitmap passes for
                    // targets from 99 to 101.
                    return@check true
                }
                (multiplier == 1.0 || allowInexactSize) && (!(multiplier > 1.0) || !isSampled)
            }
            if (valid) {
                return current
            }
        }
        return null
    }

    /**
     * A null target does nothing; otherwise the keyboard is hidden for the window that holds the
     * view.
     */
    fun hideKeyboard() {
        val view = target as View?
        view?.let { v ->
            val imm = v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(v.windowToken, 0)
        }
    }

    /**
     * Keyers are tried in order. The first whose registered class accepts data's runtime class and
     * whose result is non-null gives the key; if none does, the method returns null.
     */
    fun computeCacheKey(
        options: j0.i_2,
        data: Any,
        request: j0.m_2,
        eventListener: Y.c_2
    ): h0.a_2? {
        val transformations = options.f
        val keyers = (target as Y.i_2).f.c
        val keyerCount = keyers.size
        var i = 0
        var found: String? = null
        while (i < keyerCount) {
            val pair = keyers[i] as Pair<*, *>
            @Suppress("UNCHECKED_CAST")
            val keyer = pair.first as f0.b_2<Any>
            // A keyer registered for a supertype also matches, so an earlier, broader entry
            // shadows a later, narrower one.
            if ((pair.second as Class<*>).isAssignableFrom(data::class.java)) {
                val result = keyer.a(data, request)
                if (result != null) { found = result; break }
            }
            i++
        }
        val key: String = found ?: return null
        val parameters = options.x.a
        val extras: Map<String, String> = if (parameters.isEmpty()) emptyMap() else {
            val mapped = LinkedHashMap<String, String>()
            val iterator = parameters.entries.iterator()
            // Any parameter entry ends in a ClassCastException.
            if (iterator.hasNext()) {
                iterator.next().value.javaClass
                throw ClassCastException()
            }
            mapped
        }
        // With no transformations and no parameters, the key comes back with an empty extras map.
        if (transformations.isEmpty() && extras.isEmpty()) {
            return h0.a_2(key, emptyMap())
        } else {
            val newExtras = extras.toMutableMap()
            if (transformations.isNotEmpty()) {
                // Any transformation ends in a ClassCastException.
                if (transformations.size > 0) {
                    transformations[0].javaClass
                    throw ClassCastException()
                }
                newExtras["coil#transformation_size"] = request.d.toString()
            }
            return h0.a_2(key, newExtras)
        }
    }

    fun requestFocusAndShow() {
        val root = target as View? ?: return
        // The target is used itself, after requesting focus, when it is a text editor or in edit
        // mode. Otherwise the view already focused in its window is used, and failing that the
        // android.R.id.content view.
        val focused: View? = if (root.isInEditMode || root.onCheckIsTextEditor()) {
            root.requestFocus()
            root
        } else {
            // We can't use the view itself, so if anything is focused use it for consistency.
            root.rootView.findFocus()
        }
        val view: View? = focused ?: root.rootView.findViewById(android.R.id.content)
        // The keyboard is requested only when that view's window has focus. The call is posted to
        // the view's queue rather than run immediately.
        if (view != null && view.hasWindowFocus()) {
            view.post {
                val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(view, 0)
            }
        }
    }

    override fun onResult(result: Map<String, String?>) {
        @Suppress("UNCHECKED_CAST")
        val cont = this.target as CancellableContinuation<PayResult>
        // A continuation that is no longer active, for example one cancelled by PayOrderHandler's
        // 120-second timeout, is left alone, so a late result is dropped.
        if (cont.isActive) {
            val codeStr = result["resultCode"]
            // A missing or non-numeric resultCode becomes 2 and falls through to the generic
            // failure. So "abc" with a blank errorMsg gives the default failure message, while 103
            // gives the duplicate-payment message.
            val code = codeStr?.toIntOrNull() ?: 2
            val msg = result["errorMsg"] ?: ""
            val res: PayResult = when (code) {
                0 -> PayResult.BackButtonContent
                1 -> PayResult.CartBottomBarContent
                3 -> PayResult.PaySuccess
                100 -> PayFailed("未安装抖音或版本过低，请先安装/升级抖音")
                103 -> PayFailed("检测到重复支付，请稍后重试")
                else -> PayFailed(if (msg.isBlank()) "抖音支付失败" else msg)
            }
            cont.resumeWith(Result.success(res))
        }
    }
}
