package app.shop;

import v1.c_2;

/**
 * Resume state for MessageRepository.markRead; offset is kept as a long.
 */
public final class MarkReadContinuation extends c_2 {
    public int label;
    public long offset;
    public final MessageRepository this$0;
    public Object result;

    public MarkReadContinuation(MessageRepository $receiver, c_2 continuation) {
        super(continuation);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // OR sets only the sign bit, so label's lower bits are kept.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.markRead(0L, this);
    }
}
