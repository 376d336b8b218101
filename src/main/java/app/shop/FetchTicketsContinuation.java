/*
 * Kotlin coroutine continuation for SupportTicketApi.fetchTickets, kept alive while that call is
 * suspended.
 */
package app.shop;

import app.api.ApiClient;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchTicketsContinuation extends ContinuationImpl {
    public ApiClient L$0;
    public int label;
    public final SupportTicketApi this$0;
    public Object result;

    public FetchTicketsContinuation(SupportTicketApi $receiver, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sign bit signals resumption to fetchTickets; lower bits keep the suspension point.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchTickets(this);
    }
}
