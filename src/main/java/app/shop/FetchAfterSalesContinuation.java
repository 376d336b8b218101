/*
 * Continuation that keeps PromoApi.fetchAfterSales's state and suspension point while it waits.
 */
package app.shop;

import app.api.ApiClient;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchAfterSalesContinuation extends ContinuationImpl {
    public PromoApi L$0;

    public ApiClient L$1;
    public int label;
    public final PromoApi this$0;
    public Object result;

    public FetchAfterSalesContinuation(PromoApi $receiver, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // Resuming calls fetchAfterSales again with this object, and it picks up from the saved
        // label.
        return this.this$0.fetchAfterSales(null, this);
    }
}
