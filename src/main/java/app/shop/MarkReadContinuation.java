/*
 * Continuation keeping MessageRepository.markRead's state while it is suspended.
 */
package app.shop;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MarkReadContinuation extends ContinuationImpl {
    public int label;
    public long offset;
    public final MessageRepository this$0;
    public Object result;

    public MarkReadContinuation(MessageRepository $receiver, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sign bit flags resumption.
        this.label |= Integer.MIN_VALUE;
        // Re-enters markRead with this object so it continues at the saved point.
        return this.this$0.markRead(0L, this);
    }
}
