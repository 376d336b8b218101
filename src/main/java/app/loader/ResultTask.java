/*
 * A Runnable whose behavior is chosen by kind. Kind 0 passes a typeface to the callback in a
 * PaymentCallbackHandler's target, skipping a null target. Kind 1 hands the argument to
 * CallbackNotifier.deliver. Kind 2 calls B on an L1.h_2 payload. Any other kind, including 3 from
 * the two-argument constructor, runs tasks taken from a Q1.h_2 dispatcher. Only payload is
 * mutable, and it is rewritten solely by that last mode as each next task is taken.
 */
package app.loader;

import L1.C_2;

import android.graphics.Typeface;

import app.pay.PaymentCallbackHandler;

public final class ResultTask implements Runnable {
    public Object payload;
    public final int kind;
    public final Object argument;

    public ResultTask(final Q1.h_2 trampoline, final Runnable peekBlock) {
        this.kind = 3;
        this.argument = trampoline;
        this.payload = peekBlock;
    }

    public ResultTask(final int n, final Object payload, final Object argument) {
        this.kind = n;
        this.payload = payload;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                final PaymentCallbackHandler paymentCallbackHandler = (PaymentCallbackHandler) this.payload;
                final y.i_2 callback = (y.i_2) paymentCallbackHandler.target;
                if (callback != null) {
                    callback.onFontRetrieved((Typeface) this.argument);
                }
                return;
            }
            case 2: {
                ((L1.h_2) this.payload).B((M1.d_2) this.argument);
                return;
            }
            case 1: {
                final CallbackNotifier callbackNotifier = (CallbackNotifier) this.payload;
                callbackNotifier.deliver(this.argument);
                return;
            }
            default: {
                final Q1.h_2 dispatcher = (Q1.h_2) this.argument;
                int n = 0;
                // Runs queued tasks; after 16 of them, yields by re-dispatching if needed.
                do {
                    try {
                        ((Runnable) this.payload).run();
                    } catch (final Throwable exception) {
                        // A throwing task is passed to C_2.n and the loop moves on, so one failure
                        // does not stop the remaining tasks.
                        C_2.n(t1.j_2.a, exception);
                    }
                    final Runnable next = dispatcher.v();
                    // A null task means nothing is pending, so the runnable returns without
                    // dispatching itself again.
                    if (next == null) {
                        return;
                    }
                    this.payload = next;
                } while (++n < 16 || !dispatcher.a.isDispatchNeeded(dispatcher));
                dispatcher.a.dispatch(dispatcher, this);
                return;
            }
        }
    }
}
