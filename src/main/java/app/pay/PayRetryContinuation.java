/*
 * Suspension frame for prepayOrder that keeps its owner, a resume state, the last result and one
 * client across suspension.
 */
package app.pay;

import app.api.ApiClient;

import org.json.JSONException;

public final class PayRetryContinuation extends v1.c_2 {

    public final PaymentApi owner;

    public int state;

    public Object result;

    public ApiClient flow;

    public PayRetryContinuation(PaymentApi paymentApi, v1.c_2 continuation) {
        super(continuation);
        this.owner = paymentApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws JSONException {
        this.result = obj;
        // The sign bit marks a resume while the label bits stay intact; a JSONException thrown by
        // prepayOrder passes out through invokeSuspend.
        this.state |= Integer.MIN_VALUE;
        return this.owner.prepayOrder(null, null, null, null, this);
    }
}
