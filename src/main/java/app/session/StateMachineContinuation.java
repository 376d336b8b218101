package app.session;

import app.coroutines.impl.Continuation;
import semaphore.internal.SemaphoreCaller;

/**
 * Holds restoreSession's state between suspensions. label records where to resume.
 */
public final class StateMachineContinuation extends Continuation {
    public final AuthBootstrap owner;
    public Object result;
    public int label;
    public SemaphoreCaller caller;
    public boolean started;

    public StateMachineContinuation(AuthBootstrap owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label so restoreSession can tell a resumption from a first call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.restoreSession(this);
    }
}
