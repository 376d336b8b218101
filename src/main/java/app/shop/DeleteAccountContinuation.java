package app.shop;

import v1.c_2;

/**
 * Resume state for AccountManager.deleteAccount.
 */
public final class DeleteAccountContinuation extends c_2 {
    public AccountManager L$0;
    public int label;
    public final AccountManager this$0;
    public Object result;

    public DeleteAccountContinuation(AccountManager $receiver, c_2 continuation) {
        super(continuation);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets only the sign bit; the rest of label survives.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.deleteAccount(this);
    }
}
