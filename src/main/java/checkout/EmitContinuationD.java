/*
 * Continuation for a suspended CartStateCollector.emit call. When resumed, it records the result
 * and re-enters emit with itself as the continuation.
 */
package checkout;

import app.feature.cart.CartStateCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuationD extends ContinuationImpl {
    /**
     * Written by invokeSuspend on each resumption, before emit is called.
     */
    public Object result;
    public int label;
    public final CartStateCollector collector;

    public EmitContinuationD(CartStateCollector collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit tells emit that it is being resumed rather than freshly called.
        label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
