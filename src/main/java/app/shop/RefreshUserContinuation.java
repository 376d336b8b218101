/*
 * Kotlin coroutine continuation for AccountManager.refreshUser, kept while that call is suspended.
 */
package app.shop;

import app.api.ApiClient;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshUserContinuation extends ContinuationImpl {
    public ApiClient L$0;
    public int label;
    public final AccountManager this$0;
    public Object result;

    public RefreshUserContinuation(AccountManager $receiver, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit tells refreshUser it is resuming.
        this.label |= Integer.MIN_VALUE;
        // Re-enters refreshUser with this continuation.
        return this.this$0.refreshUser(this);
    }
}
