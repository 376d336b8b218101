package app.shop;

import app.api.ApiClient;
import org.json.JSONException;
import v1.c_2;

/**
 * Resume state for SupportTicketApi.createTicket.
 */
public final class CreateTicketContinuation extends c_2 {
    public SupportTicketApi L$0;

    public ApiClient L$1;
    public int label;
    public final SupportTicketApi this$0;
    public Object result;

    public CreateTicketContinuation(SupportTicketApi $receiver, c_2 continuation) {
        super(continuation);
        this.this$0 = $receiver;
    }

    /**
     * JSONException is not caught here and reaches whoever resumes this object.
     */
    @Override
    public final Object invokeSuspend(Object $result) throws JSONException {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.createTicket(null, null, this);
    }
}
