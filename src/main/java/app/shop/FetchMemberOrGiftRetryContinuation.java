/*
 * A second continuation type for PromoApi.fetchMemberOrGift; like FetchMemberOrGiftContinuation,
 * it re-enters that same method when resumed.
 */
package app.shop;

import app.api.ApiClient;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchMemberOrGiftRetryContinuation extends ContinuationImpl {
    public PromoApi L$0;

    public ApiClient L$1;
    public int label;
    public final PromoApi this$0;
    public Object result;

    public FetchMemberOrGiftRetryContinuation(PromoApi $receiver, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit lets fetchMemberOrGift tell resumption apart from a new call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchMemberOrGift(this);
    }
}
