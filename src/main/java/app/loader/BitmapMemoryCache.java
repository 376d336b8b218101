/*
 * Serves two roles, chosen by constructor. In one, it is a weak-reference bitmap cache keyed by
 * CacheKey. In the other, it simply holds a list and an int, which is how
 * FontFamilyResolver.resolve hands its result to TypefaceLoader. In map mode, put files each
 * bitmap under its key in a list ordered by sample size, and every eleventh put runs trimCache to
 * drop entries whose bitmaps were collected. Each method casts the shared cache field to the type
 * it expects, so calling a method meant for the other role throws a ClassCastException.
 */
package app.loader;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import app.cache.CacheEntry;
import app.cache.CacheKey;
import app.state.Slot;
import app.util.CollectionUtils;

public final class BitmapMemoryCache {
    /**
     * Holds a Slot array, a LinkedHashMap from CacheKey to an ArrayList of CacheEntry, or a List,
     * depending on which constructor built the object.
     */
    public final Object cache;
    /**
     * In map mode this counts puts since the last trim; in list mode it is the position hasMore
     * compares with the list size, and TypefaceLoader reads it as a status where 0 means the list
     * can be used.
     */
    public int putCount;

    public BitmapMemoryCache(int i, Slot... slotArr) {
        this.putCount = i;
        this.cache = slotArr;
    }

    // mode 2 holds the bitmap map, any other mode a single empty result
    public BitmapMemoryCache(int i) {
        // Case 2 leaves putCount at its default 0, so the first trim comes on the eleventh put;
        // any other value gives a one-element list holding null, with putCount 1.
        switch (i) {
            case 2:
                this.cache = new LinkedHashMap();
                return;
            default:
                this.putCount = 1;
                this.cache = Collections.singletonList(null);
                return;
        }
    }

    public BitmapMemoryCache(ArrayList arrayList, int i) {
        // Both cases keep the given list as is and leave putCount at 0, so hasMore is true exactly
        // when the list is not empty.
        switch (i) {
            case 1:
                this.cache = arrayList;
                return;
            default:
                this.putCount = 0;
                this.cache = arrayList;
                return;
        }
    }

    // drops entries whose bitmaps have been collected
    public final void trimCache() {
        // Resetting first means the next trim from put comes after eleven more puts, however many
        // entries this pass removes.
        this.putCount = 0;
        Iterator it = ((LinkedHashMap) this.cache).values().iterator();
        while (it.hasNext()) {
            ArrayList arrayList = (ArrayList) it.next();
            // A key with zero or one entry is dropped when there is no entry, the entry has no
            // reference, or the referent has been collected.
            if (arrayList.size() <= 1) {
                CacheEntry cacheEntry = (CacheEntry) CollectionUtils.firstOrNull(arrayList);
                Reference reference;
                Bitmap bitmap;
                if (cacheEntry != null && (reference = cacheEntry.reference) != null) {
                    bitmap = (Bitmap) reference.get();
                } else {
                    bitmap = null;
                }
                if (bitmap == null) {
                    it.remove();
                }
            } else {
                int i = 0;
                int size = arrayList.size();
                int i2 = 0;
                while (i < size) {
                    // i2 counts removals so far, and each removal shifts later entries left by
                    // one, so i - i2 is where the i-th original entry now sits. With [A cleared,
                    // B, C cleared]: i=0 removes index 0, i=1 keeps index 0 (B), i=2 removes index
                    // 1, leaving [B].
                    int i3 = i - i2;
                    if (((CacheEntry) arrayList.get(i3)).reference.get() == null) {
                        arrayList.remove(i3);
                        i2++;
                    }
                    i++;
                }
                // A key whose entries were all collected is removed, so the map keeps no empty
                // lists.
                if (arrayList.isEmpty()) {
                    it.remove();
                }
            }
        }
    }

    public final boolean hasMore() {
        return this.putCount < ((ArrayList) this.cache).size();
    }

    /**
     * Synchronized on the instance, so concurrent puts and the trims they trigger do not
     * interleave on the map.
     */
    public final synchronized void put(CacheKey cacheKey, Bitmap bitmap, Map map, int i) {
        LinkedHashMap linkedHashMap = (LinkedHashMap) this.cache;
        Object obj = linkedHashMap.get(cacheKey);
        if (obj == null) {
            obj = new ArrayList();
            linkedHashMap.put(cacheKey, obj);
        }
        ArrayList arrayList = (ArrayList) obj;
        // The identity hash is kept beside the weak reference so a later put can recognise the
        // very same bitmap object.
        int identityHashCode = System.identityHashCode(bitmap);
        CacheEntry cacheEntry = new CacheEntry(identityHashCode, new WeakReference(bitmap), map, i);
        int size = arrayList.size();
        int i2 = 0;
        // Keeps each key's list ordered by sampleSize from largest to smallest. The loop skips
        // entries with a larger sampleSize and stops at the first one no larger than i. If that
        // entry holds this same bitmap it is replaced; otherwise the new entry goes in front of
        // it. For sizes [8, 4, 2] and a new bitmap with i = 4, the loop stops at index 1 and the
        // list becomes [8, 4 new, 4, 2].
        while (true) {
            if (i2 >= size) {
                arrayList.add(cacheEntry);
                break;
            }
            CacheEntry cacheEntry2 = (CacheEntry) arrayList.get(i2);
            int i3 = cacheEntry2.sampleSize;
            if (i >= i3) {
                if (cacheEntry2.identityHash == identityHashCode && cacheEntry2.reference.get() == bitmap) {
                    arrayList.set(i2, cacheEntry);
                    break;
                } else {
                    arrayList.add(i2, cacheEntry);
                    break;
                }
            } else {
                i2++;
            }
        }
        // putCount is read before the increment, so the trim runs when it was already 10, that is
        // on the eleventh put since the last reset.
        int i4 = this.putCount;
        this.putCount = i4 + 1;
        if (i4 >= 10) {
            trimCache();
        }
    }
}
