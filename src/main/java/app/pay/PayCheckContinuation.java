package app.pay;

import app.api.ApiClient;

public final class PayCheckContinuation extends v1.c_2 {

    public final PaymentApi owner;

    public int state;

    public Object result;

    public ApiClient flow;

    public PayCheckContinuation(PaymentApi paymentApi, v1.c_2 continuation) {
        super(continuation);
        this.owner = paymentApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        // Sets the sign bit of state and keeps the lower bits, then re-enters queryPayStatus with
        // this frame.
        return this.owner.queryPayStatus(null, this);
    }
}
