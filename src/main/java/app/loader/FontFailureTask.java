/*
 * Reports a font retrieval failure code to the callback in a PaymentCallbackHandler's target, and
 * does nothing when target is null. MemoryCacheAdapter.onResult queues it for any nonzero result
 * code.
 */
package app.loader;

import app.pay.PaymentCallbackHandler;

public final class FontFailureTask implements Runnable {
    public final PaymentCallbackHandler target;
    public final int errorCode;

    public FontFailureTask(PaymentCallbackHandler target, int errorCode) {
        this.target = target;
        this.errorCode = errorCode;
    }

    @Override
    public final void run() {
        final y.i_2 callback = (y.i_2) this.target.target;
        if (callback != null) {
            callback.onFontRetrievalFailed(this.errorCode);
        }
    }
}
