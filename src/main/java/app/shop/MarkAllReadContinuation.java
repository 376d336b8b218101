package app.shop;

import v1.c_2;

/**
 * Holds no L$ slots, so only label and result persist between resumes.
 */
public final class MarkAllReadContinuation extends c_2 {
    public int label;
    public final MessageRepository this$0;
    public Object result;

    public MarkAllReadContinuation(MessageRepository $receiver, c_2 continuation) {
        super(continuation);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets only the sign bit of label.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.markAllRead(this);
    }
}
