package app.shop;

import O1.U_2;
import org.json.JSONException;
import v1.c_2;

/**
 * Resume state for CartApi.addToCart.
 */
public final class AddToCartContinuation extends c_2 {
    public U_2 L$0;

    public CartApi L$1;
    public int label;
    public final CartApi this$0;
    public Object result;

    public AddToCartContinuation(CartApi $receiver, c_2 continuation) {
        super(continuation);
        this.this$0 = $receiver;
    }

    /**
     * JSONException is not caught here and propagates to whoever resumes this object.
     */
    @Override
    public final Object invokeSuspend(Object $result) throws JSONException {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.addToCart(null, null, 0, this);
    }
}
