package app.shop;

import O1.U_2;
import v1.c_2;

/**
 * Resume state for CartApi.fetchCart.
 */
public final class FetchCartContinuation extends c_2 {
    public U_2 L$0;

    public CartApi L$1;
    public int label;
    public final CartApi this$0;
    public Object result;

    public FetchCartContinuation(CartApi $receiver, c_2 continuation) {
        super(continuation);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // OR sets only the sign bit of label.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchCart(this);
    }
}
