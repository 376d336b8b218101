/*
 * Loads a Typeface for a family name. getFontSync first checks an in-memory cache keyed by that
 * name, then asks FontFamilyResolver for the font file arrays. It folds the resolver status and
 * the per-file codes into one result code, and only on code 0 does it build the Typeface through
 * TypefaceCompat and cache it. Every failure comes back as a TypefaceResult with a nonzero code
 * rather than as an exception. The static executor lets callers run loads off the calling thread,
 * one at a time.
 */
package app.loader;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Trace;

import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.collection.LotteryUiState;
import app.collection.MapStorage;
import app.common.PriceFormatter;
import app.support.Dimension;
import app.typeface.TypefaceCompat;

public abstract class TypefaceLoader {
    public static final Object lock = new Object();
    public static final LotteryUiState typefaceCache = new LotteryUiState(16);
    public static final ThreadPoolExecutor executor;

    static {
        // With no core threads, at most one thread and an unbounded queue, submitted loads wait in
        // the queue and run one after another on a single worker.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 10000, TimeUnit.MILLISECONDS, new LinkedBlockingDeque(), new EmptyLists());
        // lets the single worker thread end after the keep-alive time
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        executor = threadPoolExecutor;
    }

    public static final MapStorage loadLock = new MapStorage(0);

    /**
     * Appends a "-0" suffix to each font id and separates the entries with semicolons; ids a and b
     * give "a-0;b-0".
     */
    public static String joinFontIds(List list) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            sb.append(((FontInfo) list.get(i)).fontId);
            sb.append("-0");
            if (i < list.size() - 1) {
                sb.append(";");
            }
        }
        return sb.toString();
    }

    public static TypefaceResult getFontSync(String str, Context context, List list) {
        int i;
        LotteryUiState lotteryUiState = typefaceCache;
        Dimension.beginSection("getFontSync");
        try {
            Typeface typeface = (Typeface) lotteryUiState.get(str);
            if (typeface != null) {
                return new TypefaceResult(typeface);
            }
            try {
                BitmapMemoryCache resolve = FontFamilyResolver.resolve(context, list);
                List list2 = (List) resolve.cache;
                int i2 = resolve.putCount;
                // Resolver status 0 means the first array is inspected; status 1 becomes -2, and
                // any other status becomes -3.
                if (i2 != 0) {
                    i = i2 != 1 ? -3 : -2;
                } else {
                    FontFileInfo[] fontFileInfoArr = (FontFileInfo[]) list2.get(0);
                    // A missing or empty first array yields code 1.
                    if (fontFileInfoArr != null) {
                        if (fontFileInfoArr.length != 0) {
                            // first non-zero code wins; negative codes map to -3
                            i = 0;
                            // With codes [0, 2, 1] the result is 2; if every code is 0 the result
                            // stays 0 and loading continues.
                            for (FontFileInfo fontFileInfo : fontFileInfoArr) {
                                int i3 = fontFileInfo.code;
                                if (i3 != 0) {
                                    if (i3 >= 0) {
                                        i = i3;
                                        break;
                                    } else {
                                        i = -3;
                                        break;
                                    }
                                }
                            }
                        } else {
                            i = 1;
                        }
                    } else {
                        i = 1;
                    }
                }
                if (i != 0) {
                    return new TypefaceResult(i);
                }
                Typeface typeface2 = null;
                // With only one array, or below API level 29, only the first array is used;
                // otherwise all arrays are passed so the later ones can serve as fallbacks.
                if (list2.size() <= 1 || Build.VERSION.SDK_INT < 29) {
                    FontFileInfo[] fontFileInfoArr2 = (FontFileInfo[]) list2.get(0);
                    PriceFormatter priceFormatter = TypefaceCompat.impl;
                    Dimension.beginSection("TypefaceCompat.createFromFontInfo");
                    try {
                        typeface2 = TypefaceCompat.impl.createFromInfo(context, fontFileInfoArr2);
                    } finally {
                        Trace.endSection();
                    }
                } else {
                    PriceFormatter priceFormatter2 = TypefaceCompat.impl;
                    Dimension.beginSection("TypefaceCompat.createFromFontInfoWithFallback");
                    try {
                        typeface2 = TypefaceCompat.impl.createWithFallback(context, list2);
                    } finally {
                        Trace.endSection();
                    }
                }
                // A null Typeface maps to -3 and is not cached, so the next call tries again.
                if (typeface2 == null) {
                    return new TypefaceResult(-3);
                }
                // Only successful Typefaces are cached, and under the family name str rather than
                // the requests, so a later call with the same name returns this Typeface without
                // resolving anything.
                lotteryUiState.put(str, typeface2);
                return new TypefaceResult(typeface2);
            } catch (PackageManager.NameNotFoundException e) {
                return new TypefaceResult(-1);
            }
        } finally {
            // Closes the getFontSync section on every return path, including the cache hit.
            Trace.endSection();
        }
    }
}
