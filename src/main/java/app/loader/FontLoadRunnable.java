package app.loader;

import android.os.Handler;

/**
 * Runs the load and always posts exactly one ResultTask, carrying either the result or null.
 */
public final class FontLoadRunnable implements Runnable {
    public CallbackNotifier callback;
    public Handler handler;
    public FontLoadTask loader;

    @Override // java.lang.Runnable
    public final void run() {
        Object obj = null;
        try {
            obj = this.loader.call();
        } catch (Exception e) {
            // a failed load is posted as a null result
        }
        this.handler.post(new ResultTask(1, this.callback, obj));
    }
}
