/*
 * Continuation that keeps the suspended state of AuthBootstrap.restoreSession (label, result, a
 * Mutex and a flag) and, on resume, calls restoreSession again with itself.
 */
package app.session;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;

public final class StateMachineContinuation extends ContinuationImpl {
    public final AuthBootstrap owner;
    public Object result;
    public int label;
    public Mutex caller;
    public boolean started;

    public StateMachineContinuation(AuthBootstrap owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label before re-entering, so restoreSession can tell a resume from a
        // fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.restoreSession(this);
    }
}
