/*
 * Delivers a typeface result in one of two ways, chosen by kind. Kind 0 passes the result to a
 * MemoryCacheAdapter. Any other kind takes the list of notifiers waiting on a string key from
 * TypefaceLoader.loadLock and forwards the same result to each of them.
 */
package app.loader;

import java.util.ArrayList;

import app.collection.Z_2;

public final class CallbackNotifier {
    public final int kind;
    public final Object key;

    public CallbackNotifier(final Object k, final int n) {
        this.kind = n;
        this.key = k;
    }

    public final void deliver(final Object targets) {
        switch (this.kind) {
            case 0: {
                final TypefaceResult typefaceResult = (TypefaceResult) targets;
                TypefaceResult b = typefaceResult;
                if (typefaceResult == null) {
                    // A null result becomes code -3, which is nonzero, so onResult queues a
                    // FontFailureTask with -3 instead of a typeface.
                    b = new TypefaceResult(-3);
                }
                ((MemoryCacheAdapter) this.key).onResult(b);
                return;
            }
            default: {
                final TypefaceResult typefaceResult2 = (TypefaceResult) targets;
                final Object global = TypefaceLoader.lock;
                final ArrayList list;
                synchronized (global) {
                    final Z_2 loadLock = TypefaceLoader.loadLock;
                    list = (ArrayList) loadLock.get((String) this.key);
                    if (list == null) {
                        return;
                    }
                    // Because the list is removed while the lock is held, a second delivery for
                    // the same key finds null and returns. Each waiting list is therefore notified
                    // only once.
                    loadLock.remove((String) this.key);
                }
                // Notify waiting callbacks outside the lock.
                for (int i = 0; i < list.size(); ++i) {
                    ((CallbackNotifier) list.get(i)).deliver(typefaceResult2);
                }
                return;
            }
        }
    }
}
