/*
 * Continuation saving OrderRepository.getInvoices's state so it can suspend and resume.
 */
package app.shop;

import app.api.ApiClient;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetInvoicesContinuation extends ContinuationImpl {
    public ApiClient L$0;
    public int label;
    public final OrderRepository this$0;
    public Object result;

    public GetInvoicesContinuation(OrderRepository $receiver, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Keeps the awaited call's outcome for getInvoices to read on re-entry.
        this.result = $result;
        // Sign bit marks a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getInvoices(this);
    }
}
