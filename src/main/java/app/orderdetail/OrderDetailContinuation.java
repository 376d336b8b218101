package app.orderdetail;

import androidx.compose.runtime.MutableState;

public final class OrderDetailContinuation extends v1.c_2 {
    public MutableState refundState;
    public C1.c_2 callback;
    public MutableState reasonState;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object paramObject) {
        this.result = paramObject;
        // The sign bit in label marks this call as a resume of this same frame, so loadOrder
        // continues from the stored label instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return OrderDetailScreenKt.loadOrder(null, null, null, null, this);
    }

    public OrderDetailContinuation(t1.d_2 completion) {
        super(completion);
    }
}
