/*
 * Kotlin coroutine continuation for OrderRepository.uploadImage while that call is suspended.
 */
package app.shop;

import app.api.ApiClient;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UploadImageContinuation extends ContinuationImpl {
    public ApiClient L$0;
    public int label;
    public final OrderRepository this$0;
    public Object result;

    public UploadImageContinuation(OrderRepository $receiver, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sign bit marks a resumption to uploadImage.
        this.label |= Integer.MIN_VALUE;
        // Re-enters uploadImage with this continuation, which carries the saved step.
        return this.this$0.uploadImage(null, this);
    }
}
