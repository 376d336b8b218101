package app.shop;

import app.api.ApiClient;
import org.json.JSONException;
import v1.c_2;

/**
 * Resume state for AccountManager.login, with one ApiClient slot.
 */
public final class LoginContinuation extends c_2 {
    public ApiClient L$0;
    public int label;
    public final AccountManager this$0;
    public Object result;

    public LoginContinuation(AccountManager $receiver, c_2 continuation) {
        super(continuation);
        this.this$0 = $receiver;
    }

    /**
     * JSONException is not caught here and reaches whoever resumes this object.
     */
    @Override
    public final Object invokeSuspend(Object $result) throws JSONException {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.login(null, null, this);
    }
}
