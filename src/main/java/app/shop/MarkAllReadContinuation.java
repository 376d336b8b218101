/*
 * Kotlin coroutine continuation for MessageRepository.markAllRead, holding only its label, result
 * and receiver.
 */
package app.shop;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MarkAllReadContinuation extends ContinuationImpl {
    public int label;
    public final MessageRepository this$0;
    public Object result;

    public MarkAllReadContinuation(MessageRepository $receiver, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Stores the awaited call's outcome before re-entry.
        this.result = $result;
        // Sign bit marks resumption to markAllRead.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.markAllRead(this);
    }
}
