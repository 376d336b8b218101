/*
 * Kotlin coroutine continuation holding OrderRepository.placeOrder's state while it is suspended.
 */
package app.shop;

import app.api.ApiClient;
import org.json.JSONException;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PlaceOrderContinuation extends ContinuationImpl {
    public Object L$0;

    public Object L$1;

    public ApiClient L$2;
    public int label;
    /**
     * Receiver whose placeOrder is re-entered on resumption.
     */
    public final OrderRepository this$0;
    public Object result;

    public PlaceOrderContinuation(OrderRepository $receiver, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets the sign bit so placeOrder tells this resumption apart from a fresh call; lower
        // bits keep the step.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.placeOrder(null, null, false, null, null, this);
    }
}
