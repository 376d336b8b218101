package app.shop;

import app.api.ApiClient;
import v1.c_2;

/**
 * Resume state for PromoApi.claimNewUserGift.
 */
public final class ClaimNewUserGiftContinuation extends c_2 {
    public PromoApi L$0;

    public ApiClient L$1;
    public int label;
    public final PromoApi this$0;
    public Object result;

    public ClaimNewUserGiftContinuation(PromoApi $receiver, c_2 continuation) {
        super(continuation);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets only the sign bit; the rest of label survives.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.claimNewUserGift(this);
    }
}
