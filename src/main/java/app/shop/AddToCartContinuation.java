/*
 * Kotlin coroutine continuation that keeps CartApi.addToCart's state while that call is suspended.
 */
package app.shop;

import kotlinx.coroutines.flow.MutableStateFlow;
import org.json.JSONException;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AddToCartContinuation extends ContinuationImpl {
    public MutableStateFlow L$0;

    public CartApi L$1;
    public int label;
    public final CartApi this$0;
    public Object result;

    public AddToCartContinuation(CartApi $receiver, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Stores the awaited call's outcome before re-entry so addToCart can read it.
        this.result = $result;
        // Sign bit marks resumption; low bits keep the suspension point reached.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.addToCart(null, null, 0, this);
    }
}
