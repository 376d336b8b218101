package app.shop;

import app.api.ApiClient;
import v1.c_2;

/**
 * Resume state for OrderRepository.uploadImage, with one ApiClient slot.
 */
public final class UploadImageContinuation extends c_2 {
    public ApiClient L$0;
    public int label;
    public final OrderRepository this$0;
    public Object result;

    public UploadImageContinuation(OrderRepository $receiver, c_2 continuation) {
        super(continuation);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // OR sets only the sign bit of label.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.uploadImage(null, this);
    }
}
