/*
 * Holds the suspended state of OrderDetailScreenKt.loadOrder: two MutableState references, a
 * callback, the last resumed result and the label.
 */
package app.orderdetail;

import androidx.compose.runtime.MutableState;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

public final class OrderDetailContinuation extends ContinuationImpl {
    public MutableState refundState;
    public Function1 callback;
    public MutableState reasonState;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object paramObject) {
        this.result = paramObject;
        // The sign bit of label is set before loadOrder is re-entered with this object as its
        // continuation and null for its other four arguments.
        this.label |= Integer.MIN_VALUE;
        return OrderDetailScreenKt.loadOrder(null, null, null, null, this);
    }

    public OrderDetailContinuation(Continuation completion) {
        super(completion);
    }
}
