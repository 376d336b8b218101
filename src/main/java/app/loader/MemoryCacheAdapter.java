/*
 * Serves several unrelated roles, and the constructor used decides which one. The state and
 * delegate fields hold different types in each role, and every method casts them to the types its
 * own constructor stored. Calling a method on an instance built by another constructor therefore
 * throws ClassCastException. The roles are: forwarding typeface results to an executor, an
 * in-memory bitmap cache whose oversized entries go to a BitmapMemoryCache, lazily building a
 * span-holding text object, parallel int and float arrays, and building or adjusting request
 * options.
 */
package app.loader;

import H.B_2;
import H.C_2;
import H.E_2;
import H.r_2;

import android.graphics.Bitmap;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.collection.x_2;

import app.pay.PaymentCallbackHandler;

public final class MemoryCacheAdapter implements r_2, h0.g_2 {
    public Object state;
    public final Object delegate;

    public MemoryCacheAdapter(Object state, Object delegate) {
        this.state = state;
        this.delegate = delegate;
    }

    /**
     * Source is never read. When n0.a_2.a is set, the delegate is n0.i_2(false) on every SDK
     * level. Otherwise SDK 26 and 27 get n0.j_2, and all other levels get n0.i_2(true).
     */
    public MemoryCacheAdapter(Y.i_2 source, n0.k_2 callbacks) {
        this.state = callbacks;
        int sdk = Build.VERSION.SDK_INT;
        if (n0.a_2.a) {
            this.delegate = new n0.i_2(false);
        } else {
            this.delegate = sdk != 26 && sdk != 27 ? new n0.i_2(true) : new n0.j_2();
        }
    }

    /**
     * State is assigned before the delegate is created, and the delegate receives this adapter
     * while construction is still in progress.
     */
    public MemoryCacheAdapter(int i, BitmapMemoryCache bitmapMemoryCache) {
        this.state = bitmapMemoryCache;
        this.delegate = new h0.e_2(i, this);
    }

    /**
     * The second list must be at least as long as the first; a shorter one throws
     * IndexOutOfBoundsException. A null element throws NullPointerException during unboxing.
     */
    public MemoryCacheAdapter(ArrayList arrayList, ArrayList arrayList2) {
        int size = arrayList.size();
        this.state = new int[size];
        this.delegate = new float[size];
        for (int i = 0; i < size; i++) {
            ((int[]) this.state)[i] = ((Integer) arrayList.get(i)).intValue();
            ((float[]) this.delegate)[i] = ((Float) arrayList2.get(i)).floatValue();
        }
    }

    /**
     * The two float positions sit at the ends of the 0 to 1 range, matching the two ints in order.
     */
    public MemoryCacheAdapter(int i, int i2) {
        this.state = new int[]{i, i2};
        this.delegate = new float[]{0.0f, 1.0f};
    }

    /**
     * The three ints are given the evenly spaced positions 0, 0.5 and 1.
     */
    public MemoryCacheAdapter(int i, int i2, int i3) {
        this.state = new int[]{i, i2, i3};
        this.delegate = new float[]{0.0f, 0.5f, 1.0f};
    }

    /**
     * Both branches end in the same result: a j0.e_2 with a null first value, the request and the
     * error. Their getClass calls throw NullPointerException when the request or its z field is
     * null.
     */
    public static j0.e_2 createErrorResult(j0.i_2 request, Throwable error) {
        if (error instanceof j0.l_2) {
            request.getClass();
            j0.c_2 defined = request.z;
            defined.getClass();
            j0.c_2 graphicsLayerElt = n0.d_2.a;
            defined.getClass();
        } else {
            request.z.getClass();
            j0.c_2 graphicsLayerElt = n0.d_2.a;
        }
        return new j0.e_2(null, request, error);
    }

    /**
     * Returns null until b has created the span holder, unless the constructor stored one already.
     */
    @Override
    public Object a() {
        return (E_2) this.state;
    }

    @Override
    public boolean b(CharSequence charSequence, int i, int i2, B_2 emoji) {
        if ((emoji.c & 4) > 0) {
            return true;
        }
        if (((E_2) this.state) == null) {
            this.state = new E_2(charSequence instanceof Spannable ? (Spannable) charSequence : new SpannableString(charSequence));
        }
        ((H.c_2) this.delegate).getClass();
        ((E_2) this.state).setSpan(new C_2(emoji), i, i2, 33);
        return true;
    }

    @Override
    public h0.b_2 d(h0.a_2 key) {
        h0.d_2 value;
        value = (h0.d_2) ((h0.e_2) this.delegate).b(key);
        if (value != null) {
            return new h0.b_2(value.a, value.b);
        }
        return null;
    }

    @Override
    public void e(int i) {
        // Level 40 and above clears the cache; levels 10 to 19 halve it.
        if (i >= 40) {
            ((h0.e_2) this.delegate).f(-1);
            return;
        }
        // The size is read under the lock on c, then half of it is passed to f. For example, level
        // 15 with a size of 8000 calls f(4000). Levels 20 to 39 and levels below 10 change
        // nothing.
        if (10 <= i && i < 20) {
            x_2 cache = (h0.e_2) this.delegate;
            int size;
            synchronized (cache.c) {
                size = cache.d;
            }
            cache.f(size / 2);
            return;
        }
    }

    @Override
    public void f(h0.a_2 key, Bitmap bitmap, Map map) {
        int size = a.a_2.A(bitmap);
        x_2 cache = (h0.e_2) this.delegate;
        int maxSize;
        synchronized (cache.c) {
            maxSize = cache.a;
        }
        if (size <= maxSize) {
            ((h0.e_2) this.delegate).c(key, new h0.d_2(bitmap, map, size));
            return;
        }
        // Too large for the strong cache: drop any old entry and keep it in the other cache.
        h0.e_2 lruCache = (h0.e_2) this.delegate;
        lruCache.getClass();
        final Object remove;
        synchronized (lruCache.c) {
            j0.n_2 entries = lruCache.b;
            entries.getClass();
            remove = entries.a.remove(key);
            if (remove != null) {
                // Field d is lowered by the removed entry's size while the lock is held, so the
                // tracked total stays consistent with the remaining entries.
                lruCache.d -= lruCache.d(key, remove);
            }
        }
        if (remove != null) {
            // The delegate's a is called only after the lock is released, and only when an entry
            // was actually removed.
            lruCache.a(key, remove, null);
        }
        ((BitmapMemoryCache) this.state).put(key, bitmap, map, size);
    }

    /**
     * Requires the two-argument Object constructor, with a PaymentCallbackHandler as state and a
     * DiscountBadgeRestartAction as delegate. Code 0 queues a ResultTask of kind 0 that carries
     * the typeface. Any other code, including -3 from CallbackNotifier, queues a FontFailureTask.
     */
    public void onResult(TypefaceResult typefaceResult) {
        DiscountBadgeRestartAction discountBadgeRestartAction = (DiscountBadgeRestartAction) this.delegate;
        PaymentCallbackHandler callbackHandler = (PaymentCallbackHandler) this.state;
        int i = typefaceResult.resultCode;
        if (i == 0) {
            discountBadgeRestartAction.execute(new ResultTask(0, callbackHandler, typefaceResult.typeface));
            return;
        }
        discountBadgeRestartAction.execute(new FontFailureTask(callbackHandler, i));
    }

    public j0.m_2 createOptions(j0.i_2 request, k0.g_2 size) {
        List transformations = request.f;
        Bitmap.Config config = request.d;
        // With a non-empty transformation list, ARGB_8888 is used unless q1.q.N(config, n0.e_2.a)
        // returns true.
        if (transformations.isEmpty() || q1.q.N(config, n0.e_2.a)) {
            Bitmap.Config hardware = Bitmap.Config.HARDWARE;
            // This reduces to: a HARDWARE config becomes ARGB_8888 when request.k is false or the
            // delegate's a(size) returns false.
            if (config == hardware && (config == hardware && !request.k || !((n0.g_2) this.delegate).a(size))) {
                config = Bitmap.Config.ARGB_8888;
            }
        } else {
            config = Bitmap.Config.ARGB_8888;
        }
        c2.l_2 width = size.a;
        k0.b_2 undefined = k0.b_2.e;
        // Scale falls back to FIT when either dimension equals k0.b_2.e. Otherwise the request's
        // own scale, field w, is kept.
        k0.f_2 scale = !width.equals(undefined) && !size.b.equals(undefined) ? request.w : k0.f_2.FIT;
        // Reads request.f again after config has been chosen. It is true only when l is set, there
        // are no transformations and the config is not ALPHA_8.
        boolean allowSmallerConfig = request.l && request.f.isEmpty() && config != Bitmap.Config.ALPHA_8;
        return new j0.m_2(request.a, config, null, size, scale, n0.d_2.a(request), allowSmallerConfig, request.m, null, request.h, request.i, request.x, request.n, request.o, request.p_2);
    }

    /**
     * Applies two independent downgrades. HARDWARE becomes ARGB_8888 when the delegate's b() is
     * false, and an enabled lifecycle becomes DISABLED when the callbacks report e as false. When
     * neither applies, the same instance is returned. Otherwise a copy is built that changes only
     * fields b and o.
     */
    public j0.m_2 adjustConfig(j0.m_2 request) {
        Bitmap.Config bConfig = request.b;
        j0.b_2 lifecycle = request.o;
        Bitmap.Config config = Bitmap.Config.HARDWARE;
        int changed = 0;
        if (bConfig == config && !((n0.g_2) this.delegate).b()) {
            bConfig = Bitmap.Config.ARGB_8888;
            changed = 1;
        }
        j0.b_2 lifecycle2 = lifecycle;
        if (lifecycle.a) {
            n0.k_2 callbacks = (n0.k_2) this.state;
            boolean enabled;
            // Calls a() before reading e, and does both inside one synchronized block on the
            // callbacks object so that the read follows that call.
            synchronized (callbacks) {
                callbacks.a();
                enabled = callbacks.e;
            }
            if (!enabled) {
                lifecycle2 = j0.b_2.DISABLED;
                changed = 1;
            }
        }

        if (changed != 0) {
            return new j0.m_2(
                    request.a, bConfig, request.c, request.d, request.e,
                    request.f, request.g, request.h, request.i, request.j,
                    request.k, request.l, request.m, request.n, lifecycle2
            );
        }
        return request;
    }

}
