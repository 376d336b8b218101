/*
 * When resumed, stores the delivered value in result, sets the top bit of label, and calls emit
 * again on the held ValueCollector, passing null and itself.
 */
package app.wishlist;

import app.feature.cart.ValueCollector;

public final class EmitContinuation extends v1.c_2 {
    public Object result;
    public int label;
    public final ValueCollector continuation;

    public EmitContinuation(ValueCollector flowCollector, t1.d_2 continuation) {
        super(continuation);
        this.continuation = flowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.continuation.emit(null, this);
    }
}
