/*
 * Keeps SettingsSync.loadSettings's coroutine state so it can suspend and resume.
 */
package app.shop;

import app.api.ApiClient;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadSettingsContinuation extends ContinuationImpl {
    public SettingsSync L$0;

    public ApiClient L$1;
    public int label;
    public final SettingsSync this$0;
    public Object result;

    public LoadSettingsContinuation(SettingsSync $receiver, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Stores what the awaited call delivered, for loadSettings to read on re-entry.
        this.result = $result;
        // Sign bit marks a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadSettings(this);
    }
}
