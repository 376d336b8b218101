package app.shop;

import app.api.ApiClient;
import v1.c_2;

/**
 * Resume state for PromoApi.fetchMemberOrGift.
 */
public final class FetchMemberOrGiftContinuation extends c_2 {
    public PromoApi L$0;

    public ApiClient L$1;
    public int label;
    public final PromoApi this$0;
    public Object result;

    public FetchMemberOrGiftContinuation(PromoApi $receiver, c_2 continuation) {
        super(continuation);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // OR sets only the sign bit, so label's other bits are kept.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchMemberOrGift(this);
    }
}
