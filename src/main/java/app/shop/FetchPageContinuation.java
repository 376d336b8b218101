/*
 * Kotlin coroutine continuation keeping MessageRepository.fetchPage's state while it is suspended.
 */
package app.shop;

import app.api.ApiClient;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchPageContinuation extends ContinuationImpl {
    public MessageRepository L$0;

    public ApiClient L$1;
    public int label;
    public final MessageRepository this$0;
    public Object result;

    public FetchPageContinuation(MessageRepository $receiver, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Holds the value or failure the awaited call produced, read by fetchPage on re-entry.
        this.result = $result;
        // Sign bit marks resumption; low bits keep the step.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchPage(0, null, this);
    }
}
