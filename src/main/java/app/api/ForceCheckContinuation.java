package app.api;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;

public final class ForceCheckContinuation extends ContinuationImpl {

    public final CatalogCache owner;

    public int state;

    public Object result;

    /**
     * force and lock are kept here so they survive suspension inside refresh.
     */
    public boolean force;

    public Mutex lock;

    public ForceCheckContinuation(CatalogCache catalogCache, ContinuationImpl continuation) {
        super(continuation);
        this.owner = catalogCache;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        // Sets the sign bit of state and keeps the lower bits, then re-enters refresh.
        return this.owner.refresh(false, this);
    }
}
