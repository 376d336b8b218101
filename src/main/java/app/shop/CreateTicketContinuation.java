/*
 * Holds the suspended state of SupportTicketApi.createTicket so it can resume after an awaited
 * call finishes.
 */
package app.shop;

import app.api.ApiClient;
import org.json.JSONException;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CreateTicketContinuation extends ContinuationImpl {
    public SupportTicketApi L$0;

    public ApiClient L$1;
    public int label;
    public final SupportTicketApi this$0;
    public Object result;

    public CreateTicketContinuation(SupportTicketApi $receiver, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Marks label with the sign bit so createTicket treats this entry as a resumption, not a
        // new call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.createTicket(null, null, this);
    }
}
