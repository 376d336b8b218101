/*
 * Continuation that keeps WishlistRepository.refresh's state across suspensions.
 */
package app.shop;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WishlistRefreshContinuation extends ContinuationImpl {
    public WishlistRepository L$0;

    public WishlistRepository L$1;
    public int label;
    public final WishlistRepository this$0;
    public Object result;

    public WishlistRefreshContinuation(WishlistRepository $receiver, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit tells refresh this entry resumes an earlier call.
        this.label |= Integer.MIN_VALUE;
        // Re-enters refresh with this object so it continues from the saved label.
        return this.this$0.refresh(this);
    }
}
