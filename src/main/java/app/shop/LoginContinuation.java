/*
 * Continuation carrying AccountManager.login's state while that call is suspended.
 */
package app.shop;

import app.api.ApiClient;
import org.json.JSONException;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoginContinuation extends ContinuationImpl {
    public ApiClient L$0;
    public int label;
    public final AccountManager this$0;
    public Object result;

    public LoginContinuation(AccountManager $receiver, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit tells login this entry resumes an earlier call; low bits keep the
        // step.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.login(null, null, this);
    }
}
