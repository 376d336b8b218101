/*
 * Carries PromoApi.claimMonthlyReward's coroutine state so the call can suspend and resume.
 */
package app.shop;

import app.api.ApiClient;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ClaimMonthlyRewardContinuation extends ContinuationImpl {
    public PromoApi L$0;

    public ApiClient L$1;
    public int label;
    public final PromoApi this$0;
    public Object result;

    public ClaimMonthlyRewardContinuation(PromoApi $receiver, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Holds the awaited result so claimMonthlyReward can pick it up on re-entry.
        this.result = $result;
        // Setting the sign bit flags this entry as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.claimMonthlyReward(this);
    }
}
