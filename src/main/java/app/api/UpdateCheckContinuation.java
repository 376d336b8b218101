/*
 * Suspension frame for checkUpdate that holds its owner, a resume state, the last result and two
 * values kept across suspension.
 */
package app.api;

public final class UpdateCheckContinuation extends v1.c_2 {

    public final AppUpdateRepository owner;

    public int state;

    public Object result;

    public ApiClient step;

    public AppUpdateRepository service;

    public UpdateCheckContinuation(AppUpdateRepository appUpdateRepository, v1.c_2 continuation) {
        super(continuation);
        this.owner = appUpdateRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume while the label bits stay intact, and checkUpdate then runs
        // again with this frame.
        this.state |= Integer.MIN_VALUE;
        return this.owner.checkUpdate(this);
    }
}
