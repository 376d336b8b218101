/*
 * Continuation holding OrderRepository.submitReviews's progress so it can suspend and resume.
 */
package app.shop;

import org.json.JSONException;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SubmitReviewsContinuation extends ContinuationImpl {
    public OrderRepository L$0;

    public String L$1;
    public int label;
    public final OrderRepository this$0;
    public Object result;

    public SubmitReviewsContinuation(OrderRepository $receiver, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Stores the awaited call's outcome for submitReviews to read on re-entry.
        this.result = $result;
        // Sign bit marks a resumption; low bits keep the step.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.submitReviews(null, null, false, this);
    }
}
