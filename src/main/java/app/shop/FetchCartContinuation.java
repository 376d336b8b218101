/*
 * Continuation storing CartApi.fetchCart's progress so it can suspend on an awaited call and
 * resume.
 */
package app.shop;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchCartContinuation extends ContinuationImpl {
    public MutableStateFlow L$0;

    public CartApi L$1;
    public int label;
    public final CartApi this$0;
    public Object result;

    public FetchCartContinuation(CartApi $receiver, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets the sign bit in label; fetchCart reads it as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchCart(this);
    }
}
