/*
 * Continuation that keeps AccountManager.deleteAccount's state while it is suspended.
 */
package app.shop;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeleteAccountContinuation extends ContinuationImpl {
    public AccountManager L$0;
    public int label;
    /**
     * Receiver whose deleteAccount is re-entered on resumption.
     */
    public final AccountManager this$0;
    public Object result;

    public DeleteAccountContinuation(AccountManager $receiver, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sign bit marks resumption; lower bits keep the step reached.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.deleteAccount(this);
    }
}
