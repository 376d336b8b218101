/*
 * Keeps OrderRepository.updateAddress's coroutine state between suspension and resumption.
 */
package app.shop;

import app.api.ApiClient;
import org.json.JSONException;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateAddressContinuation extends ContinuationImpl {
    public String L$0;

    public ApiClient L$1;
    public int label;
    public final OrderRepository this$0;
    public Object result;

    public UpdateAddressContinuation(OrderRepository $receiver, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit lets updateAddress tell a resumption from a new call; lower bits
        // keep the step.
        this.label |= Integer.MIN_VALUE;
        // Re-enters updateAddress with this object.
        return this.this$0.updateAddress(null, null, this);
    }
}
