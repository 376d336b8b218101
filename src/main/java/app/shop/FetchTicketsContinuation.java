package app.shop;

import app.api.ApiClient;
import v1.c_2;

/**
 * Resume state for SupportTicketApi.fetchTickets, with a single ApiClient slot.
 */
public final class FetchTicketsContinuation extends c_2 {
    public ApiClient L$0;
    public int label;
    public final SupportTicketApi this$0;
    public Object result;

    public FetchTicketsContinuation(SupportTicketApi $receiver, c_2 continuation) {
        super(continuation);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets only the sign bit; the rest of label survives.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchTickets(this);
    }
}
