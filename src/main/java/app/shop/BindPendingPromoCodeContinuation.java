/*
 * Continuation carrying PromoApi.bindPendingPromoCode's state across suspensions, holding only
 * label, result and its receiver.
 */
package app.shop;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BindPendingPromoCodeContinuation extends ContinuationImpl {
    public int label;
    public final PromoApi this$0;
    public Object result;

    public BindPendingPromoCodeContinuation(PromoApi $receiver, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Flagging label's sign bit lets bindPendingPromoCode know it is being resumed.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.bindPendingPromoCode(this);
    }
}
