package app.pay;

import app.api.ApiClient;

public final class PayFlowContinuation extends v1.c_2 {

    public final PaymentApi owner;

    public int state;

    public Object result;

    public ApiClient flow;

    public PayFlowContinuation(PaymentApi paymentApi, v1.c_2 continuation) {
        super(continuation);
        this.owner = paymentApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of state and keeps the lower bits, then re-enters loadChannels with
        // this frame.
        this.state |= Integer.MIN_VALUE;
        return this.owner.loadChannels(this);
    }
}
